/*
 * Zero-argument function that sends one SSID profile update through the shared client. It uses the
 * view model's org, tenant and network ids together with the SSID id and patch body.
 * PatchSsidConfigWorker runs it inside runEzmCatching.
 */
package app.vlan;

import com.lorsara.util.ezmcloud.model.SsidDetails;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class PatchSsidConfigCall extends Lambda implements Function0 {
    public final VlanAssignmentViewModel viewModel;
    public final String id;
    public final SsidDetails patch;

    public PatchSsidConfigCall(VlanAssignmentViewModel vlanDetailVlanAssignmentViewModel, String id, SsidDetails ssidDetails) {
        super(0);
        this.viewModel = vlanDetailVlanAssignmentViewModel;
        this.id = id;
        this.patch = ssidDetails;
    }

    @Override
    public final Object invoke() {
        return EzmUtils.getEzmClient().updateSsidProfile(this.viewModel.orgId, this.viewModel.tenantId, this.viewModel.networkId, this.id,  null,  this.patch);
    }
}
