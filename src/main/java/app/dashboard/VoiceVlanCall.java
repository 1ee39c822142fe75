package app.dashboard;

import my.util.EzmUtils;

/**
 * Requests the policy for the Switch type tag, reading the ids from the view model when invoked.
 */
public final class VoiceVlanCall extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final VlanDetailViewModel this$0;

    public VoiceVlanCall(VlanDetailViewModel dashboardVlanDetailViewModel) {
        super(0);
        this.this$0 = dashboardVlanDetailViewModel;
    }

    @Override
    public final Object invoke() {
        return EzmUtils.getEzmClient().getSwitchPolicy(this.this$0.orgId, this.this$0.hvId, this.this$0.networkId, EzmUtils.SwitchType.Switch.getTag());
    }
}
