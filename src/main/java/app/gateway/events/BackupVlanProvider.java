/*
 * Supplies a deferred VLAN listing: each invoke asks the client from EzmUtils for the VLANs of the
 * view model's orgId, hvId and networkId, passing 4094 and true as given.
 */
package app.gateway.events;

import my.util.EzmUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class BackupVlanProvider extends Lambda implements Function0 {
    public final InterfaceWanViewModel viewModel;

    public BackupVlanProvider(InterfaceWanViewModel interfaceWanViewModel) {
        super(0);
        this.viewModel = interfaceWanViewModel;
    }

    @Override
    public final Object invoke() {
        return EzmUtils.getEzmClient().listVlans(viewModel.orgId, viewModel.hvId, viewModel.networkId, 4094, true);
    }
}
