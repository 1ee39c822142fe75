/*
 * Wraps the gateway user list request as a no-argument function; invoke reads orgId, hvId and
 * networkId from the view model at call time and asks only for users of type esg_vpn.
 */
package app.gateway.events;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class EsgUserListFetchCall extends Lambda implements Function0 {

    public final ClientVpnViewModel viewModel;

    @Override
    public final Object invoke() {
        return EzmUtils.getEzmClient().listGatewayUsers(viewModel.orgId, viewModel.hvId,
                viewModel.networkId, "esg_vpn");
    }

    public EsgUserListFetchCall(ClientVpnViewModel clientVpnViewModel) {
        super(0);
        this.viewModel = clientVpnViewModel;
    }
}
