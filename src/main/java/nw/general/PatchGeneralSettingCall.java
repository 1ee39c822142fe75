/*
 * A no-argument call that saves the view model's current config. It serializes config to a JSON
 * string with Gson and sends it, together with the org, hv and network ids read when invoked, to
 * updateGeneralSettings.
 */
package nw.general;

import com.google.gson.Gson;

import my.util.EzmUtils;

import cloud.ellazo.FitCloudApi;

public final class PatchGeneralSettingCall extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final NetworkGeneralSettingViewModel viewModel;

    public PatchGeneralSettingCall(NetworkGeneralSettingViewModel networkGeneralSettingViewModel) {
        super(0);
        this.viewModel = networkGeneralSettingViewModel;
    }

    @Override
    public final Object invoke() {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        NetworkGeneralSettingViewModel networkGeneralSettingViewModel = this.viewModel;
        return ezmClient.updateGeneralSettings(networkGeneralSettingViewModel.orgId, networkGeneralSettingViewModel.hvId, networkGeneralSettingViewModel.networkId, new Gson().toJson(this.viewModel.config));
    }
}
