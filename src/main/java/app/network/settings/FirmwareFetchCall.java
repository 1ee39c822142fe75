/*
 * Wraps the firmware-upgrade lookup as a no-argument function, passing the view model's orgId,
 * hvId and networkId, as they stand when invoked, to the client.
 */
package app.network.settings;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class FirmwareFetchCall extends Lambda implements Function0 {
    public final NetworkSettingsViewModel viewModel;

    public FirmwareFetchCall(NetworkSettingsViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return EzmUtils.getEzmClient().getFirmwareUpgrades(this.viewModel.orgId, this.viewModel.hvId, this.viewModel.networkId);
    }
}
