/*
 * When invoked, asks the cloud client to run a firmware update, using the view model's ids as read
 * at call time and the JSON body built by postFwUpgradeApi.
 */
package app.network.settings;

import com.google.gson.JsonObject;

import my.util.EzmUtils;

public final class PostFwUpgradeCall extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final FwUpgradeViewModel viewModel;
    public final JsonObject json;

    @Override
    public final Object invoke() {
        return EzmUtils.getEzmClient().updateFirmware(viewModel.orgId, viewModel.hvId, viewModel.networkId, json);
    }

    public PostFwUpgradeCall(FwUpgradeViewModel viewModel, JsonObject json) {
        super(0);
        this.viewModel = viewModel;
        this.json = json;
    }
}
