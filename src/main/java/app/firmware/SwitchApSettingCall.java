/*
 * Wraps the firmware upgrade request as a no-argument function, so SwitchApSettingLoader can run
 * it under runEzmCatching.
 */
package app.firmware;

import cloud.ellazo.FitCloudApi;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion.NetworkFwUpgradeAdvanceViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import my.util.EzmUtils;

public final class SwitchApSettingCall extends Lambda implements Function0 {
    public final NetworkFwUpgradeAdvanceViewModel viewModel;

    public SwitchApSettingCall(NetworkFwUpgradeAdvanceViewModel view_model) {
        super(0);
        viewModel = view_model;
    }

    @Override
    public Object invoke() {
        FitCloudApi client = EzmUtils.getEzmClient();
        NetworkFwUpgradeAdvanceViewModel model = viewModel;
        // The three ids are read from the view model on each call, so a relaunched attempt sends
        // their current values.
        return client.getFirmwareUpgrades(model.orgId, model.hvId, model.networkId);
    }
}
