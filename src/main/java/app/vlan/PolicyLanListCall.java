/*
 * Wraps the network-wide gateway LAN list request as a no-argument function for
 * EzmResultKt.runEzmCatching; PolicyLanListLoader runs it and parses the result.
 */
package app.vlan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import my.util.EzmUtils;

public final class PolicyLanListCall extends Lambda implements Function0 {
  public final DeviceAndPortViewModel viewModel;

  @Override
  public Object invoke() {
    // No paging or sort arguments are passed, only the three ids.
    return EzmUtils.getEzmClient().listGatewayLans(
        this.viewModel.orgId, this.viewModel.hvId, this.viewModel.networkId
    );

  }

  public PolicyLanListCall(DeviceAndPortViewModel deviceAndPortViewModel) {
    super(0);
    this.viewModel = deviceAndPortViewModel;
  }
}
