/*
 * Applies a per-LAN VPN switch from the list to the site-to-site config being edited. The toggled
 * entry is changed in place, the whole config is marked enabled, and the config is set into
 * pendingConfig so observers see the change.
 */
package app.gateway.events;

import com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteLocalNetworkFragment;
import com.lorsara.util.ezmcloud.model.GatewaySiteToSiteVpnConfig;
import com.lorsara.util.ezmcloud.model.SiteToSiteLanConfig;

import java.util.List;

import app.ui.adapter.LanConfigAdapter;

public final class SiteToSiteLanToggleListener implements LanConfigAdapter.VpnToggleListener {
    public final SiteToSiteLocalNetworkFragment fragment;

    public SiteToSiteLanToggleListener(SiteToSiteLocalNetworkFragment siteToSiteLocalNetworkFragment) {
        this.fragment = siteToSiteLocalNetworkFragment;
    }

    @Override
    public final void onVpnToggled(int position, boolean enabled) {
        int unsetIndex = SiteToSiteLocalNetworkFragment.UNSET_INDEX;
        SiteToSiteVpnViewModel viewModel = this.fragment.getViewModel();
        // Edits the pending copy when present, otherwise the loaded config
        GatewaySiteToSiteVpnConfig gatewaySiteToSiteVpnConfig = (viewModel.pendingConfig.getValue() == null ? viewModel.config : viewModel.pendingConfig).getValue();
        if (gatewaySiteToSiteVpnConfig != null) {
            List<SiteToSiteLanConfig> lanConfigs = gatewaySiteToSiteVpnConfig.getLanConfigs();
            // position must be a valid index into lanConfigs or List.get throws; a null list or a
            // null entry skips the per-LAN change.
            SiteToSiteLanConfig siteToSiteLanConfig = lanConfigs != null ? lanConfigs.get(position) : null;
            if (siteToSiteLanConfig != null) {
                siteToSiteLanConfig.setVpnEnable(enabled);
            }
            // The whole VPN is marked enabled even when a LAN is switched off.
            gatewaySiteToSiteVpnConfig.setEnable(Boolean.TRUE);
            // setValue notifies observers even when the same object is set again.
            viewModel.pendingConfig.setValue(gatewaySiteToSiteVpnConfig);
        }
    }
}
