/*
 * Wraps one blocking request that creates a VPN user on a gateway, so AddVpnUserContinuation can
 * run it through runEzmCatching and get a result instead of a thrown exception.
 */
package app.gateway.events;

import com.lorsara.util.ezmcloud.model.EsgUserConfig;

import cloud.ellazo.FitCloudApi;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class AddVpnUserCall extends Lambda implements Function0 {
    public final VpnFormValidator viewModel;
    public final EsgUserConfig config;

    public AddVpnUserCall(VpnFormValidator viewModel, EsgUserConfig config) {
        super(0);
        this.viewModel = viewModel;
        this.config = config;
    }

    @Override
    public final Object invoke() {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        EsgUserConfig esgUserConfig = this.config;
        VpnFormValidator viewModel = this.viewModel;
        // The org, network and gateway ids are read from the view model when invoke runs, not when
        // the call object is built.
        return ezmClient.createGatewayUser(viewModel.orgId, viewModel.networkId, viewModel.gatewayId, esgUserConfig);
    }
}
