/*
 * Zero-argument function that sends one SsidProfileVlan, carrying a VLAN id and its SSID
 * assignments, to updateSsidVlan for the view model's org, tenant and network.
 * PatchSsidConfigNewApiWorker runs it inside runEzmCatching.
 */
package app.vlan;

import com.lorsara.util.ezmcloud.model.SsidProfileVlan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class PatchSsidConfigNewApiCall extends Lambda implements Function0 {
    public final VlanAssignmentViewModel viewModel;
    public final SsidProfileVlan vlan;

    public PatchSsidConfigNewApiCall(VlanAssignmentViewModel vlanDetailVlanAssignmentViewModel, SsidProfileVlan ssidProfileVlan) {
        super(0);
        this.viewModel = vlanDetailVlanAssignmentViewModel;
        this.vlan = ssidProfileVlan;
    }

    @Override
    public final Object invoke() {
        return EzmUtils.getEzmClient().updateSsidVlan(this.viewModel.orgId, this.viewModel.tenantId, this.viewModel.networkId, this.vlan);
    }

}
