/*
 * When invoked, sends the prepared firmware-upgrade schedule JSON, unchanged, to the cloud client
 * on behalf of FwUpgradeViewModel.
 */
package app.network.settings;

import com.google.gson.JsonObject;

import my.util.EzmUtils;

public final class PatchFwUpgradeCall extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final boolean gateway;
    public final FwUpgradeViewModel viewModel;
    public final JsonObject json;

    @Override
    public final Object invoke() {
        // The gateway flag selects the gateway endpoint instead of the general one; both take the
        // org, hv and network ids read from the view model at call time.
        if (gateway) {
            return EzmUtils.getEzmClient().updateGatewayFirmwareUpgrades(viewModel.orgId, viewModel.hvId, viewModel.networkId, json);
        } else {
            return EzmUtils.getEzmClient().updateFirmwareUpgrades(viewModel.orgId, viewModel.hvId, viewModel.networkId, json);
        }
    }

    public PatchFwUpgradeCall(boolean gateway, FwUpgradeViewModel viewModel, JsonObject json) {
        super(0);
        this.gateway = gateway;
        this.viewModel = viewModel;
        this.json = json;
    }
}
