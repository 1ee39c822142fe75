/*
 * Coroutine body that loads one gateway LAN's settings from the cloud client, keyed by the view
 * model's organisation, site, network and LAN IDs. It parses the returned JSON with Gson into a
 * NetworkWideGatewayLan and posts it to gatewayLan, then ends by posting false to loading. invoke
 * creates a new instance through create and runs it straight away, and the body never suspends.
 */
package app.gateway.events;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.NetworkWideGatewayLan;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import my.util.EzmUtils;

import kotlin.ResultKt;

/**
 * Fetches the gateway LAN settings of a [GatewayLanSettingViewModel]
 * from the cloud api.
 */

@DebugMetadata(
        c = "com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingViewModel$getAPI$1",
        f = "GatewayLanSettingViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class FetchLanSettingsCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final GatewayLanSettingViewModel viewModel;


    public FetchLanSettingsCoroutine(GatewayLanSettingViewModel viewModel, Continuation completion) {
        super(2, completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation create(Object value, Continuation completion) {
        return (Continuation)(new FetchLanSettingsCoroutine(this.viewModel, completion));
    }

    @Override
    public final Object invoke(Object scope, Object completion) {
        return ((FetchLanSettingsCoroutine)this.create(scope, (Continuation)completion)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows when resumed with a failure result.
        ResultKt.throwOnFailure(result);
        GatewayLanSettingViewModel viewModel = this.viewModel;

        try {
            JsonElement json = EzmUtils.getEzmClient().getGatewayLan(viewModel.orgId,
                    viewModel.siteId, viewModel.networkId, viewModel.lanId);
            // Gson maps the JSON element field by field onto NetworkWideGatewayLan.
            NetworkWideGatewayLan config = (new Gson()).fromJson(
                    json,
                    NetworkWideGatewayLan.class);
            viewModel.gatewayLan.postValue(config);

        } catch (Exception e) {
            // A failed request or parse is only logged, and gatewayLan keeps its previous value.
            e.printStackTrace();
        }

        // Posted outside the try, so loading is cleared on both success and failure.
        this.viewModel.loading.postValue(Boolean.valueOf(false));
        return Unit.INSTANCE;
    }
}
