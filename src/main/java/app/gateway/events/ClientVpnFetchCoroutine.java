/*
 * Coroutine body that runs the client VPN request once, publishes the parsed config on success,
 * then counts down the view model's shared pending-load counter. invoke builds a fresh instance
 * through create and calls invokeSuspend directly with Unit, so the request runs on whatever
 * dispatcher launched the coroutine. The body has no suspension point and finishes by returning
 * Unit.
 */
package app.gateway.events;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import com.google.gson.Gson;
import com.lorsara.util.ezmcloud.model.ClientVpnConfig;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@DebugMetadata(
   c = "com.lorsara.telrotra.NwDashboard.general.gateway.ClientVpnViewModel$getClientVpnApi$1",
   f = "ClientVpnViewModel.kt",
   l = {},
   m = "invokeSuspend"
)
public final class ClientVpnFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final ClientVpnViewModel viewModel;

    public ClientVpnFetchCoroutine(ClientVpnViewModel viewModel, Continuation<? super ClientVpnFetchCoroutine> completion) {
        super(2, (Continuation) completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(final Object result) {
        final Object suspended = CoroutineSingletons.COROUTINE_SUSPENDED;

        // Rethrows a failure handed in by the coroutine machinery before any request is made.
        ResultKt.throwOnFailure(result);
        // The request outcome comes back as a result object, which the success check below
        // inspects.
        final EzmTaskResult taskResult = EzmResultKt.runEzmCatching(new ClientVpnFetchCall(viewModel));
        final ClientVpnViewModel model = this.viewModel;
        if (taskResult.isSuccess()) {
            final com.google.gson.JsonElement it = (com.google.gson.JsonElement) taskResult.getValue();
            // postValue, unlike setValue, may be called off the main thread; the JSON element is
            // parsed into a ClientVpnConfig with a new Gson instance each run.
            model.clientVpnConfig.postValue(new Gson().fromJson(it, ClientVpnConfig.class));
        }

        taskResult.exceptionOrNull();
        // loadCount is shared with the view model's other fetch coroutines, and this step is
        // reached after both success and failure. loading turns false only on the last one, e.g.
        // two started fetches go 2, then 1, then 0.
        viewModel.loadCount--;
        if (viewModel.loadCount == 0) {
            viewModel.loading.postValue(Boolean.FALSE);
        }

        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        // Builds a new instance bound to the given completion with the same view model; the value
        // argument is not used.
        return (Continuation<Unit>) (Continuation) new ClientVpnFetchCoroutine(viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(final Object scope, final Object completion) {
        return ((ClientVpnFetchCoroutine) (Object) create((CoroutineScope) scope, (Continuation) completion))
                .invokeSuspend(Unit.INSTANCE);
    }
}
