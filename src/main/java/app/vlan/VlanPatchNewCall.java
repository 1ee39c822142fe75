/*
 * Wraps the partial switch patch request as a no-argument function for runEzmCatching, sending the
 * given NetworkDeviceSwitchPatch for the Switch type in the view model's org, owner and network.
 */
package app.vlan;

import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitchPatch;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;
import my.util.PortDataHandler;

public final class VlanPatchNewCall extends Lambda implements Function0 {
    public final DeviceAndPortViewModel viewModel;
    public final NetworkDeviceSwitchPatch patch;

    @Override
    public final Object invoke() {
        PortDataHandler handler = this.viewModel.portDataHandler;
        return EzmUtils.getEzmClient().patchSwitchDevice(this.viewModel.orgId,
                this.viewModel.ownerId, this.viewModel.networkId,
                EzmUtils.SwitchType.Switch.getTag(),
                handler != null ? handler.deviceId : null, this.patch);
    }

    public VlanPatchNewCall(DeviceAndPortViewModel viewModel, NetworkDeviceSwitchPatch patch) {
        super(0);
        this.viewModel = viewModel;
        this.patch = patch;
    }
}
