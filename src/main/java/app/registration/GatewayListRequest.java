/*
 * Wraps the gateway list query as a no-argument function for runEzmCatching; each call reads the
 * view model's org, hv and parent ids at the time it runs.
 */
package app.registration;

import my.util.EzmUtils;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class GatewayListRequest extends Lambda implements Function0 {
    public GatewayListRequest(RegisterMainViewModel viewModel) {
        super(0);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invoke() {
        return EzmUtils.getEzmClient().listGateways(this.viewModel.orgId, this.viewModel.hvId, this.viewModel.parentId, 0, 30, null, null, null);
    }

    public final RegisterMainViewModel viewModel;
}
