/*
 * Wraps the client VPN request as a no-argument function so a caller can run it later; orgId, hvId
 * and networkId are read from the view model only when invoke runs.
 */
package app.gateway.events;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class ClientVpnFetchCall extends Lambda implements Function0 {

    public final ClientVpnViewModel viewModel;

    @Override
    public final Object invoke() {
        return EzmUtils.getEzmClient().getClientVpn(viewModel.orgId, viewModel.hvId, viewModel.networkId);
    }

    public ClientVpnFetchCall(ClientVpnViewModel clientVpnViewModel) {
        super(0);
        this.viewModel = clientVpnViewModel;
    }
}
