/*
 * Picks a firmware-upgrade endpoint by device type and calls it with the view model's org,
 * hierarchy-view and network ids plus the caller's JSON body. FwUpgradeApiCoroutine runs it
 * through runEzmCatching and treats the return value as the upgrade result.
 */
package com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.google.gson.JsonObject;


import my.util.EzmUtils;

public final class FwUpgradeApiRequest extends Lambda implements Function0 {
    public final FwAdvanceVersionFragment.DeviceType deviceType;
    public final NetworkFwUpgradeAdvanceViewModel viewModel;
    public final JsonObject requestBody;

    @Override
    public final Object invoke() {
        // Only GATEWAY uses the gateway endpoint; AP, switch and a null type all fall through to
        // updateFirmwareUpgrades.
        if (this.deviceType == FwAdvanceVersionFragment.DeviceType.GATEWAY) {
            return EzmUtils.getEzmClient().updateGatewayFirmwareUpgrades(this.viewModel.orgId, this.viewModel.hvId, this.viewModel.networkId, this.requestBody);
        }
        return EzmUtils.getEzmClient().updateFirmwareUpgrades(this.viewModel.orgId, this.viewModel.hvId, this.viewModel.networkId, this.requestBody);
    }

    public FwUpgradeApiRequest(FwAdvanceVersionFragment.DeviceType deviceType, NetworkFwUpgradeAdvanceViewModel fwUpgradeAdvanceViewModel, JsonObject jsonObject) {
        // An arity of 0 matches Function0, because invoke takes no arguments.
        super(0);
        this.deviceType = deviceType;
        this.viewModel = fwUpgradeAdvanceViewModel;
        this.requestBody = jsonObject;
    }
}
