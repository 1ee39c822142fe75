/*
 * Zero-argument call that asks the cloud client for the SSID profiles of the view model's orgId,
 * hvId and networkId; FetchSsidListJob runs it through runEzmCatching.
 */
package app.dashboard;

import my.util.EzmUtils;

public final class FetchSsidListCall extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final VlanDetailViewModel viewModel;

    public FetchSsidListCall(VlanDetailViewModel dashboardVlanDetailViewModel) {
        super(0);
        this.viewModel = dashboardVlanDetailViewModel;
    }

    @Override
    public final Object invoke() {
        return EzmUtils.getEzmClient().listSsidProfiles(this.viewModel.orgId, this.viewModel.hvId, this.viewModel.networkId);
    }
}
