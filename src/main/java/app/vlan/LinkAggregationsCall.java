/*
 * Wraps the link-aggregation request as a no-argument function so runEzmCatching can run it; it
 * reads the view model's org, owner and network ids only when invoked, and passes deviceFilter as
 * given.
 */
package app.vlan;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class LinkAggregationsCall extends Lambda implements Function0 {
    public final DeviceAndPortViewModel viewModel;
    public final String deviceFilter;

    @Override
    public final Object invoke() {
        return EzmUtils.getEzmClient().getLinkAggregations(this.viewModel.orgId,
                this.viewModel.ownerId, this.viewModel.networkId, this.deviceFilter);
    }
    
    public LinkAggregationsCall(DeviceAndPortViewModel viewModel, String deviceFilter) {
        super(0);
        this.viewModel = viewModel;
        this.deviceFilter = deviceFilter;
    }
}
