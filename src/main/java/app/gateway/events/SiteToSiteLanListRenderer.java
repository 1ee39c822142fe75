/*
 * Renders the local network list of a site-to-site VPN config. When the view model's activeConfig
 * holds a value it is used instead of the emitted config. The chosen config's LAN list then
 * decides both whether the noData placeholder shows and what the adapter displays.
 */
package app.gateway.events;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.ListAdapter;

import com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteLocalNetworkFragment;
import com.lorsara.util.ezmcloud.model.GatewaySiteToSiteVpnConfig;

import java.util.Collection;

import bindings.ActivityBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SiteToSiteLanListRenderer extends Lambda implements Function1 {
    public final SiteToSiteLocalNetworkFragment fragment;

    public SiteToSiteLanListRenderer(SiteToSiteLocalNetworkFragment siteToSiteLocalNetworkFragment) {
        super(1);
        this.fragment = siteToSiteLocalNetworkFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        GatewaySiteToSiteVpnConfig gatewaySiteToSiteVpnConfig = (GatewaySiteToSiteVpnConfig) obj;
        SiteToSiteLocalNetworkFragment siteToSiteLocalNetworkFragment = this.fragment;
        int unsetIndex = SiteToSiteLocalNetworkFragment.UNSET_INDEX;
        // The active config, when set, takes precedence over the emitted one
        if (siteToSiteLocalNetworkFragment.getViewModel().activeConfig.getValue() != null) {
            Object active = this.fragment.getViewModel().activeConfig.getValue();
            // Guards the second read of activeConfig, which was checked as non-null just above.
            Intrinsics.checkNotNull(active);
            gatewaySiteToSiteVpnConfig = (GatewaySiteToSiteVpnConfig) active;
        }
        Collection lanConfigs = gatewaySiteToSiteVpnConfig.getLanConfigs();
        // Example: a null list and an empty list both count as empty and show noData; a list with
        // one entry hides it.
        boolean isEmpty = lanConfigs == null || lanConfigs.isEmpty();
        ActivityBinding radioSettingBinding3 = this.fragment.binding;
        // binding must be set before any emission, or UninitializedPropertyAccessException is
        // thrown.
        if (radioSettingBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        radioSettingBinding3.noData.setVisibility(isEmpty ? View.VISIBLE : View.GONE);
        // An empty list clears the items the adapter last had.
        ListAdapter adapter = this.fragment.adapter;
        // adapter must be created before the first emission, or
        // UninitializedPropertyAccessException is thrown.
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("adapter");
            throw null;
        }
        adapter.submitList(isEmpty ? null : gatewaySiteToSiteVpnConfig.getLanConfigs());
        return Unit.INSTANCE;
    }
}
