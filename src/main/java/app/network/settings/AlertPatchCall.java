/*
 * Wraps the alert-settings update as a no-argument function: when invoked, it sends the setting
 * captured at construction, together with the view model's current orgId, hvId and networkId,
 * through getEzmClient().
 */
package app.network.settings;

import com.lorsara.util.ezmcloud.model.NetworkAlertSetting;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class AlertPatchCall extends Lambda implements Function0 {
    public final NetworkSettingsViewModel viewModel;
    public final NetworkAlertSetting alertSetting;

    public AlertPatchCall(NetworkSettingsViewModel viewModel, NetworkAlertSetting alertSetting) {
        super(0);
        this.viewModel = viewModel;
        this.alertSetting = alertSetting;
    }

    @Override
    public final Object invoke() {
        return EzmUtils.getEzmClient().updateAlertSettings(this.viewModel.orgId, this.viewModel.hvId, this.viewModel.networkId, this.alertSetting);
    }
}
