/*
 * Wraps the fetch of one gateway LAN for EzmResultKt.runEzmCatching, as PolicyLanLoader uses it.
 */
package app.vlan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import my.util.EzmUtils;

public final class PolicyLanCall extends Lambda implements Function0 {

  public final DeviceAndPortViewModel viewModel;

  @Override
  public Object invoke() {
    // viewModel.gatewayLan is read without a null check, so PolicyLanListLoader must already have
    // stored a matching LAN.
    return EzmUtils.getEzmClient()
        .getGatewayLan(
            this.viewModel.orgId,
            this.viewModel.hvId,
            this.viewModel.networkId,
            this.viewModel.gatewayLan.getId()
        );
  }

  public PolicyLanCall(DeviceAndPortViewModel deviceAndPortViewModel) {
    super(0);
    this.viewModel = deviceAndPortViewModel;
  }
}
