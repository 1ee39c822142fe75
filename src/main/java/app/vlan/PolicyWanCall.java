/*
 * Wraps the network-wide gateway WAN request as a no-argument function for
 * EzmResultKt.runEzmCatching, as PolicyWanLoader uses it.
 */
package app.vlan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import my.util.EzmUtils;

public final class PolicyWanCall extends Lambda implements Function0 {

  public final DeviceAndPortViewModel viewModel;

  @Override
  public Object invoke() {
    // Needs no LAN or device id, only the three network ids.
    return EzmUtils.getEzmClient().getGatewayWan(this.viewModel.orgId,
        this.viewModel.hvId, this.viewModel.networkId);
  }

  public PolicyWanCall(DeviceAndPortViewModel deviceAndPortViewModel) {
    super(0);
    this.viewModel = deviceAndPortViewModel;
  }
}
