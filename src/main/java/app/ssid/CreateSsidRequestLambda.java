/*
 * Packs the create-SSID call into a no-argument function so it can be run inside runEzmCatching.
 * invoke gets the shared cloud client and passes the view model's organization, hv and network
 * ids, together with the SSID details, to createSsidProfile.
 */
package app.ssid;

import cloud.ellazo.FitCloudApi;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class CreateSsidRequestLambda extends Lambda implements Function0 {
    public final SsidDetails ssidDetails;
    public final SsidDetailViewModel viewModel;

    public CreateSsidRequestLambda(SsidDetailViewModel ssidDetailViewModel, SsidDetails ssidDetails) {
        super(0);
        this.viewModel = ssidDetailViewModel;
        this.ssidDetails = ssidDetails;
    }

    @Override
    public final Object invoke() {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        SsidDetailViewModel ssidDetailViewModel = this.viewModel;
        // The ids are read when invoke runs, not when the lambda is built, so the values current
        // at call time are sent.
        return ezmClient.createSsidProfile(ssidDetailViewModel.orgId, ssidDetailViewModel.hvId, ssidDetailViewModel.networkId, (String) null, this.ssidDetails);
    }
}
