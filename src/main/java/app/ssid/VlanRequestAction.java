/*
 * Zero-argument function that sends a create-VLAN request for the view model's orgId, hvId and
 * networkId with a prepared JSON body, and returns the client's response.
 */
package app.ssid;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import cloud.ellazo.FitCloudApi;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import my.util.EzmUtils;

public final class VlanRequestAction extends Lambda implements Function0 {
    public final JsonObject json;
    public final SsidDetailViewModel viewModel;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        SsidDetailViewModel ssidDetailViewModel = this.viewModel;
        return ezmClient.createVlan(ssidDetailViewModel.orgId, ssidDetailViewModel.hvId, ssidDetailViewModel.networkId, this.json);
    }

    public VlanRequestAction(SsidDetailViewModel ssidDetailViewModel, JsonObject jsonObject) {
        super(0);
        this.viewModel = ssidDetailViewModel;
        this.json = jsonObject;
    }
}
