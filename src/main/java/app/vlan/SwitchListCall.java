/*
 * Wraps the switch listing request as a no-argument function for runEzmCatching, asking for
 * Switch-type devices in the view model's org, owner and network with the same literal arguments
 * on every call.
 */
package app.vlan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class SwitchListCall extends Lambda implements Function0 {
    public final DeviceAndPortViewModel viewModel;

    @Override
    public final Object invoke() {
        return EzmUtils.getEzmClient().listSwitchDevices(this.viewModel.orgId,
                this.viewModel.ownerId, this.viewModel.networkId, EzmUtils.SwitchType.Switch.getTag(),
                0, 30, "name", "+", null);
    }

    public SwitchListCall(DeviceAndPortViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }
}
