/*
 * Wraps the updateFirmware call as a no-argument lambda so that PostFwUpgradeJob can run it
 * through runEzmCatching. The ids are read from the view model when invoke runs, and the body is
 * whatever postFwUpgradeApi received.
 */
package com.lorsara.telrotra.NetworkTab.NetworkSettings.FWAdvaceVersion;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import com.google.gson.JsonObject;


import my.util.EzmUtils;

public final class FwUpgradePostRequest extends Lambda implements Function0 {
    public final JsonObject requestBody;
    public final NetworkFwUpgradeAdvanceViewModel viewModel;

    @Override
    public final Object invoke() {
        // On success the returned value is treated as a JSON array, because PostFwUpgradeJob reads
        // it with getAsJsonArray.
        return EzmUtils.getEzmClient().updateFirmware(this.viewModel.orgId, this.viewModel.hvId, this.viewModel.networkId, this.requestBody);
    }

    public FwUpgradePostRequest(NetworkFwUpgradeAdvanceViewModel fwUpgradeAdvanceViewModel, JsonObject jsonObject) {
        super(0);
        this.viewModel = fwUpgradeAdvanceViewModel;
        this.requestBody = jsonObject;
    }
}
