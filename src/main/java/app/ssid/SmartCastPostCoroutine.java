/*
 * Coroutine body that posts a JSON array of SmartCast devices through the EzmUtils client, using
 * the view model's org, hv, network and profile IDs. create copies the view model and request body
 * into a fresh instance, and invoke runs that instance's invokeSuspend straight away. It never
 * suspends. The request is made in place, the response is read as a JSON array and discarded, and
 * any exception is printed and sets the view model's enabled value to false.
 */
package app.ssid;

import com.google.gson.JsonArray;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import my.util.EzmUtils;

/* compiled from: SmartCastFragmentViewModel.kt */
@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.SSIDDetail.SmartCastFragmentViewModel$smartCastPostApi$2", f = "SmartCastFragmentViewModel.kt", l = {}, m = "invokeSuspend")
public final class SmartCastPostCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final JsonArray requestBody;
    public final SmartCastViewModel viewModel;

    public SmartCastPostCoroutine(SmartCastViewModel smartCastViewModel, JsonArray requestBody, Continuation<? super SmartCastPostCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = smartCastViewModel;
        this.requestBody = requestBody;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new SmartCastPostCoroutine(this.viewModel, this.requestBody, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((SmartCastPostCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows right away if the coroutine was resumed with a failure, before any request is
        // sent.
        kotlin.ResultKt.throwOnFailure(result);
        try {
            // getAsJsonArray throws when the response is not a JSON array, and the catch then
            // treats that exactly like a failed request.
            EzmUtils.getEzmClient().addSmartcastDevices(this.viewModel.orgId, this.viewModel.hvId, this.viewModel.networkId, this.viewModel.profileId, this.requestBody).getAsJsonArray();
        } catch (Exception e) {
            e.printStackTrace();
            // postValue lets the update be posted from a background thread. Success leaves enabled
            // unchanged.
            this.viewModel.enabled.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }
}
