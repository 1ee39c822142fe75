package app.gateway.events;

import com.lorsara.util.ezmcloud.model.EsgUserConfig;

import cloud.ellazo.FitCloudApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

/**
 * Blocking update call for the patch coroutine. The user is addressed by userId, and the gateway
 * path comes from the view model at invoke time.
 */
public final class PatchVpnUserCall extends Lambda implements Function0 {
    public final VpnFormValidator viewModel;
    public final String userId;
    public final EsgUserConfig config;

    public PatchVpnUserCall(VpnFormValidator viewModel, String userId, EsgUserConfig esgUserConfig) {
        super(0);
        this.viewModel = viewModel;
        this.userId = userId;
        this.config = esgUserConfig;
    }

    @Override
    public final Object invoke() {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        VpnFormValidator viewModel = this.viewModel;
        return ezmClient.updateGatewayUser(viewModel.orgId, viewModel.networkId, viewModel.gatewayId, this.userId, this.config);
    }
}
