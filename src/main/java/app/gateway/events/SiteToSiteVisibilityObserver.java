/*
 * Observer callback that shows the fragment's container for true and removes it from layout with
 * GONE for false. The value is unboxed directly, so a null Boolean throws NullPointerException
 * instead of picking either state.
 */
package app.gateway.events;

import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteVpnFragment;

public final class SiteToSiteVisibilityObserver extends Lambda implements Function1 {

    public final SiteToSiteVpnFragment fragment;

    @Override
    public final Object invoke(Object value) {
        final Boolean it = (Boolean) value;

        fragment.binding.container.setVisibility((boolean) it ? View.VISIBLE : View.GONE);
        return Unit.INSTANCE;
    }

    public SiteToSiteVisibilityObserver(SiteToSiteVpnFragment siteToSiteVpnFragment) {
        super(1);
        this.fragment = siteToSiteVpnFragment;
    }
}
