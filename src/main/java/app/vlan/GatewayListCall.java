/*
 * Wraps the gateway list request as a no-argument function for EzmResultKt.runEzmCatching, as
 * GatewayListLoader uses it.
 */
package app.vlan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import my.util.EzmUtils;

public final class GatewayListCall extends Lambda implements Function0 {
  public final DeviceAndPortViewModel viewModel;

  @Override
  public Object invoke() {
    // Only the three ids come from the view model; the remaining arguments are fixed.
    return EzmUtils.getEzmClient().listGateways(
        this.viewModel.orgId,
        this.viewModel.hvId,
        this.viewModel.networkId,
        0,
        30,
        "name",
        "+",
        null
    );
  }

  public GatewayListCall(DeviceAndPortViewModel deviceAndPortViewModel) {
    super(0);
    this.viewModel = deviceAndPortViewModel;
  }
}
