/*
 * Wraps one VLAN update call as a no-argument function so runEzmCatching can run it and capture
 * the outcome. invoke sends the given JSON body for vlanId under the view model's org, hv and
 * network ids and returns updateVlan's result.
 */
package app.dashboard;

import cloud.ellazo.FitCloudApi;
import my.util.EzmUtils;

public final class PatchVlanConfigRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final com.google.gson.JsonObject body;
    public final VlanDetailViewModel viewModel;
    public final String vlanId;

    public PatchVlanConfigRequest(VlanDetailViewModel viewModel, String vlanId, com.google.gson.JsonObject body) {
        super(0);
        this.viewModel = viewModel;
        this.vlanId = vlanId;
        this.body = body;
    }

    @Override
    public final Object invoke() {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        return ezmClient.updateVlan(viewModel.orgId, viewModel.hvId, viewModel.networkId, vlanId, body);
    }
}
