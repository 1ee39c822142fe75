/*
 * Observer callback for the site-to-site LAN list: it toggles the fragment's empty view from the
 * list contents and passes the same list, possibly null, to the adapter, so the placeholder and
 * the rows are driven by one value.
 */
package app.gateway.events;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteVpnFragment;

import java.util.List;

public final class SiteToSiteLanListObserver extends Lambda implements Function1 {

    public final SiteToSiteVpnFragment fragment;

    @Override
    public final Object invoke(Object value) {
        final List lanConfigs = (List) value;

        // Show empty view when list is null or empty
        fragment.binding.emptyView.setVisibility(lanConfigs != null && !lanConfigs.isEmpty() ? View.GONE : View.VISIBLE);

        // Submit the list to the adapter
        fragment.adapter.submitList(lanConfigs);

        return Unit.INSTANCE;
    }

    public SiteToSiteLanListObserver(SiteToSiteVpnFragment siteToSiteVpnFragment) {
        super(1);
        this.fragment = siteToSiteVpnFragment;
    }
}
