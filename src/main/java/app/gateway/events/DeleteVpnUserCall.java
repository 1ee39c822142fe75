/*
 * Wraps one blocking request that removes a single VPN user, named by username, from a gateway,
 * for DeleteVpnUserContinuation to run through runEzmCatching.
 */
package app.gateway.events;

import kotlin.collections.CollectionsKt;
import cloud.ellazo.FitCloudApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class DeleteVpnUserCall extends Lambda implements Function0 {
    public final VpnFormValidator viewModel;
    public final String username;

    public DeleteVpnUserCall(VpnFormValidator viewModel, String username) {
        super(0);
        this.viewModel = viewModel;
        this.username = username;
    }

    @Override
    public final Object invoke() {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        VpnFormValidator viewModel = this.viewModel;
        // The delete API takes a list, so the one username goes into a one-element list. The ids
        // come from the view model when invoke runs.
        return ezmClient.deleteGatewayUsers(viewModel.orgId, viewModel.networkId, viewModel.gatewayId, CollectionsKt.listOf(this.username));
    }
}
