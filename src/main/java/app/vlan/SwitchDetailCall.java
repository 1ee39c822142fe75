/*
 * Wraps the fetch of one switch's details, by id, as a no-argument function for
 * EzmResultKt.runEzmCatching, as SwitchDetailLoader uses it.
 */
package app.vlan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import my.util.EzmUtils;

public final class SwitchDetailCall extends Lambda implements Function0 {

  public final DeviceAndPortViewModel viewModel;

  public final String switchId;

  @Override
  public Object invoke() {
    // The device type argument is always the Switch tag from EzmUtils.SwitchType.
    return EzmUtils.getEzmClient().getSwitchDevice(
        this.viewModel.orgId, this.viewModel.hvId, this.viewModel.networkId,
        EzmUtils.SwitchType.Switch.getTag(),
        this.switchId);
  }

  public SwitchDetailCall(DeviceAndPortViewModel deviceAndPortViewModel, String switchId) {
    super(0);
    this.viewModel = deviceAndPortViewModel;
    this.switchId = switchId;
  }

}
