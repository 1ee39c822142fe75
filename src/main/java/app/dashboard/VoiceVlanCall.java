/*
 * Zero-argument call that requests the switch policy for the view model's orgId, hvId and
 * networkId with the Switch type tag; FetchVoiceVlanJob runs it and parses the reply as a
 * SwitchSetting.
 */
package app.dashboard;

import my.util.EzmUtils;

public final class VoiceVlanCall extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final VlanDetailViewModel viewModel;

    public VoiceVlanCall(VlanDetailViewModel dashboardVlanDetailViewModel) {
        super(0);
        this.viewModel = dashboardVlanDetailViewModel;
    }

    @Override
    public final Object invoke() {
        return EzmUtils.getEzmClient().getSwitchPolicy(this.viewModel.orgId, this.viewModel.hvId, this.viewModel.networkId, EzmUtils.SwitchType.Switch.getTag());
    }
}
