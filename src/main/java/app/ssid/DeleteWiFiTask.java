/*
 * Zero-argument function that asks the shared FitCloudApi client to delete one SSID profile and
 * returns the client's response. The profile is identified by the view model's orgId, hvId,
 * networkId and ssidId, which are read when invoke runs.
 */
package app.ssid;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import cloud.ellazo.FitCloudApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class DeleteWiFiTask extends Lambda implements Function0 {
    public final SsidDetailViewModel viewModel;

    public DeleteWiFiTask(SsidDetailViewModel ssidDetailViewModel) {
        super(0);
        this.viewModel = ssidDetailViewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        SsidDetailViewModel ssidDetailViewModel = this.viewModel;
        return ezmClient.deleteSsidProfile(ssidDetailViewModel.orgId, ssidDetailViewModel.hvId, ssidDetailViewModel.networkId, ssidDetailViewModel.ssidId);
    }
}
