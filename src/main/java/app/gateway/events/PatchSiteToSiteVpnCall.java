/*
 * A zero-argument call that sends the site-to-site VPN settings held by the view model to the
 * cloud API and returns its response.
 */
package app.gateway.events;

import cloud.ellazo.FitCloudApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class PatchSiteToSiteVpnCall extends Lambda implements Function0 {
    public final SiteToSiteViewModel viewModel;

    public PatchSiteToSiteVpnCall(SiteToSiteViewModel siteToSiteViewModel) {
        super(0);
        this.viewModel = siteToSiteViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        SiteToSiteViewModel siteToSiteViewModel = this.viewModel;
        // The ids and editedConfig.getValue() are read when invoke runs, not when this object is
        // built, so edits made in between are sent.
        return ezmClient.updateSiteToSiteVpn(siteToSiteViewModel.orgId, siteToSiteViewModel.hvId, siteToSiteViewModel.networkId, siteToSiteViewModel.editedConfig.getValue());
    }
}
