/*
 * Coroutine body that loads the smart cast list for one SSID profile and publishes it through the
 * shared view model. It reads the orgId, hvId, networkId and profileId from that view model, calls
 * the cloud client, and uses Gson to turn the JSON reply into a list of SmartCastInfo. Any
 * exception publishes an empty list instead, and the loading flag is cleared on both paths. create
 * and invoke follow the Kotlin suspend lambda contract, so a coroutine builder can start it with a
 * fresh instance.
 */
package app.ssid;

import cloud.ellazo.FitCloudApi;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.EmptyList;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import my.util.EzmUtils;

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.SSIDDetail.SmartCastFragmentViewModel$getSmartCastListApi$1", f = "SmartCastFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class SmartCastListCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final SmartCastViewModel state;

    @Override
    public final Object invokeSuspend(Object result) {
        // Rethrows a failure passed in by the coroutine machinery before any request is made.
        ResultKt.throwOnFailure(result);
        try {
            FitCloudApi ezmClient = EzmUtils.getEzmClient();
            SmartCastViewModel viewModel = this.state;
            JsonElement response = ezmClient.getSsidProfile(viewModel.orgId, viewModel.hvId, viewModel.networkId, viewModel.profileId);
            this.state.smartCastInfos.setValue(new Gson().fromJson(response, new SmartCastListTypeToken().getType()));
        }
        catch (Exception exception) {
            exception.printStackTrace();
            this.state.smartCastInfos.setValue(EmptyList.INSTANCE);
        }
        // Cleared after both success and failure, so the loading indicator does not stay visible.
        this.state.visible.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public SmartCastListCoroutine(SmartCastViewModel state, Continuation<? super SmartCastListCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.state = state;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        return (Continuation<Unit>) (Continuation) new SmartCastListCoroutine(this.state, (Continuation) completion);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((SmartCastListCoroutine) (Object) create(scope, (Continuation) continuation)).invokeSuspend(Unit.INSTANCE);
    }
}
