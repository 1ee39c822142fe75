/*
 * Wraps the switch-policy update as a no-argument function for runEzmCatching. invoke sends the
 * given SwitchSetting for the plain Switch type tag under the view model's org, hv and network
 * ids, and returns updateSwitchPolicy's result.
 */
package app.dashboard;

import com.lorsara.util.ezmcloud.model.SwitchSetting;

import cloud.ellazo.FitCloudApi;
import my.util.EzmUtils;

public final class PatchVoiceVlanRequest extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final SwitchSetting setting;
    public final VlanDetailViewModel viewModel;

    public PatchVoiceVlanRequest(VlanDetailViewModel viewModel, SwitchSetting setting) {
        super(0);
        this.viewModel = viewModel;
        this.setting = setting;
    }

    @Override
    public final Object invoke() {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        return ezmClient.updateSwitchPolicy(viewModel.orgId, viewModel.hvId, viewModel.networkId, EzmUtils.SwitchType.Switch.getTag(), setting);
    }
}
