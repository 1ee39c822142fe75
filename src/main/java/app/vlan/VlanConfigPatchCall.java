/*
 * Wraps the full switch update request as a no-argument function for runEzmCatching, sending the
 * given NetworkDeviceSwitch payload for the Switch type in the view model's org, owner and
 * network.
 */
package app.vlan;

import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;
import my.util.PortDataHandler;

public final class VlanConfigPatchCall extends Lambda implements Function0 {
    public final DeviceAndPortViewModel viewModel;
    public final NetworkDeviceSwitch networkDeviceSwitch;

    @Override
    public final Object invoke() {
        PortDataHandler handler = this.viewModel.portDataHandler;
        return EzmUtils.getEzmClient().updateSwitchDevice(this.viewModel.orgId,
                this.viewModel.ownerId, this.viewModel.networkId,
                handler != null ? handler.deviceId : null,
                EzmUtils.SwitchType.Switch.getTag(), this.networkDeviceSwitch);
    }

    public VlanConfigPatchCall(DeviceAndPortViewModel viewModel, NetworkDeviceSwitch networkDeviceSwitch) {
        super(0);
        this.viewModel = viewModel;
        this.networkDeviceSwitch = networkDeviceSwitch;
    }
}
