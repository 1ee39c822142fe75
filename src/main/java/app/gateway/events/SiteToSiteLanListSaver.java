/*
 * Stores a LAN list delivered by a callback into the site-to-site config being edited and marks
 * the VPN enabled. The edited config is then held in pendingConfig, which setValue notifies to its
 * observers.
 */
package app.gateway.events;

import com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteVpnFragment;
import com.lorsara.util.ezmcloud.model.GatewaySiteToSiteVpnConfig;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SiteToSiteLanListSaver extends Lambda implements Function1 {
    public final SiteToSiteVpnFragment fragment;

    public SiteToSiteLanListSaver(SiteToSiteVpnFragment siteToSiteVpnFragment) {
        super(1);
        this.fragment = siteToSiteVpnFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        List list = (List) obj;
        int noFlags = SiteToSiteVpnFragment.NO_FLAGS;
        SiteToSiteVpnViewModel viewModel = this.fragment.getViewModel();
        // A null list throws NullPointerException here before any config is touched.
        Intrinsics.checkNotNullExpressionValue(list, "it");
        // Edits pendingConfig when it holds a value, otherwise the loaded config; the object is
        // changed in place and then set into pendingConfig, so later edits land on the same
        // object.
        GatewaySiteToSiteVpnConfig gatewaySiteToSiteVpnConfig = (viewModel.pendingConfig.getValue() == null ? viewModel.config : viewModel.pendingConfig).getValue();
        // With no config in either place the list is dropped.
        if (gatewaySiteToSiteVpnConfig != null) {
            gatewaySiteToSiteVpnConfig.setLanConfigs(list);
            // Storing any list, even an empty one, also turns the VPN on.
            gatewaySiteToSiteVpnConfig.setEnable(Boolean.TRUE);
            viewModel.pendingConfig.setValue(gatewaySiteToSiteVpnConfig);
        }
        return Unit.INSTANCE;
    }
}
