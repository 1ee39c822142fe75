/*
 * Zero-argument function that lists the splash page templates for one SSID profile through the
 * shared cloud client. It uses the orgId, hvId and networkId held by the view model.
 * SplashPageTemplateFetcher passes it to runEzmCatching, so any exception it throws becomes that
 * result's failure.
 */
package app.ssid;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import cloud.ellazo.FitCloudApi;
import my.util.EzmUtils;

public final class SplashPageTemplateRequest extends Lambda implements Function0 {
    public final SsidDetailViewModel viewModel;
    public final String profileId;

    public SplashPageTemplateRequest(SsidDetailViewModel ssidDetailViewModel, String profileId) {
        super(0);
        this.viewModel = ssidDetailViewModel;
        this.profileId = profileId;
    }

    @Override
    public final Object invoke() {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        SsidDetailViewModel ssidDetailViewModel = this.viewModel;
        // The IDs are read when invoke runs, not at construction, so changes made to the view
        // model in between are picked up.
        return ezmClient.listSsidSplashPageTemplates(ssidDetailViewModel.orgId, ssidDetailViewModel.hvId, ssidDetailViewModel.networkId, this.profileId);
    }
}
