/*
 * Supplies a deferred fetch of the gateway WAN settings: each invoke asks the client from EzmUtils
 * for the WAN using the view model's orgId, hvId and networkId, read at call time.
 */
package app.gateway.events;

import my.util.EzmUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackupSettingsProvider extends Lambda implements Function0 {
    public final InterfaceWanViewModel viewModel;

    public BackupSettingsProvider(InterfaceWanViewModel interfaceWanViewModel) {
        super(0);
        this.viewModel = interfaceWanViewModel;
    }

    @Override
    public final Object invoke() {
        return EzmUtils.getEzmClient().getGatewayWan(viewModel.orgId, viewModel.hvId, viewModel.networkId);
    }
}
