package nw.general;

import my.util.EzmUtils;

import cloud.ellazo.FitCloudApi;

public final class GatewayListCall extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final NetworkGeneralSettingViewModel viewModel;

    public GatewayListCall(NetworkGeneralSettingViewModel networkGeneralSettingViewModel) {
        super(0);
        this.viewModel = networkGeneralSettingViewModel;
    }

    @Override
    public final Object invoke() {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        NetworkGeneralSettingViewModel networkGeneralSettingViewModel = this.viewModel;
        // orgId, hvId and networkId are read when invoked, so they must be set before the
        // request runs.
        return ezmClient.listGateways(networkGeneralSettingViewModel.orgId, networkGeneralSettingViewModel.hvId, networkGeneralSettingViewModel.networkId, 0, 30, null, null, null);
    }
}
