/*
 * A no-argument call that sends a gateway update through the Ezm client. It holds the device id
 * and the GatewayDevice body it is given when constructed, and it returns whatever updateGateway
 * returns; PatchGatewayLedRequest runs it inside runEzmCatching.
 */
package nw.general;

import com.lorsara.util.ezmcloud.model.GatewayDevice;

import my.util.EzmUtils;

import cloud.ellazo.FitCloudApi;

public final class PatchGatewayLedCall extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final GatewayDevice device;
    public final String deviceId;
    public final NetworkGeneralSettingViewModel viewModel;

    /**
     * Nothing is checked here, and PatchGatewayLedRequest passes only a non-null deviceId.
     */
    public PatchGatewayLedCall(NetworkGeneralSettingViewModel networkGeneralSettingViewModel, String deviceId, GatewayDevice gatewayDevice) {
        super(0);
        this.viewModel = networkGeneralSettingViewModel;
        this.deviceId = deviceId;
        this.device = gatewayDevice;
    }

    @Override
    public final Object invoke() {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        NetworkGeneralSettingViewModel networkGeneralSettingViewModel = this.viewModel;
        // Sends the device object for deviceId under the view model's org, hv and network ids,
        // which are read when invoked.
        return ezmClient.updateGateway(networkGeneralSettingViewModel.orgId, networkGeneralSettingViewModel.hvId, networkGeneralSettingViewModel.networkId, this.deviceId, this.device);
    }
}
