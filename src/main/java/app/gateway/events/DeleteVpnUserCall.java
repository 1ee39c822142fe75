package app.gateway.events;

import kotlin.collections.CollectionsKt;
import cloud.ellazo.FitCloudApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

/**
 * Blocking delete call for the coroutine; the gateway path is read from the view model when
 * invoked.
 */
public final class DeleteVpnUserCall extends Lambda implements Function0 {
    public final VpnFormValidator this$0;
    public final String $username;

    public DeleteVpnUserCall(VpnFormValidator viewModel, String str) {
        super(0);
        this.this$0 = viewModel;
        this.$username = str;
    }

    @Override
    public final Object invoke() {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        VpnFormValidator viewModel = this.this$0;
        // The API takes a list, so the single username is sent as a one-element list.
        return ezmClient.deleteGatewayUsers(viewModel.orgId, viewModel.networkId, viewModel.gatewayId, CollectionsKt.listOf(this.$username));
    }
}
