/*
 * Runs one device-status lookup for a RegisterSessionViewModel as a coroutine body.
 * GetDeviceStatusRequest calls the client, the JSON reply is mapped to NetworkDeviceAp, and its
 * isConfigUpToDate flag is posted to the view model's busyState. Whatever the outcome,
 * successEvent then receives false. invoke builds a fresh instance through create and runs
 * invokeSuspend at once; the body has no suspension point, so it finishes in that single call.
 */
package app.registration;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@DebugMetadata(c = "com.lorsara.telrotra.Registration.RegistrationMapConnectingViewModel$getDeviceStatus$1", f = "RegistrationMapConnectingViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeviceStatusCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RegisterSessionViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows any failure handed in by the coroutine machinery before the request is made.
        ResultKt.throwOnFailure(obj);
        EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new GetDeviceStatusRequest(this.viewModel));
        RegisterSessionViewModel registerSessionViewModel2 = this.viewModel;
        if (runEzmCatching.isSuccess()) {
            JsonElement jsonElement = (JsonElement) runEzmCatching.getValue();
            NetworkDeviceAp networkDeviceAp = new Gson().fromJson(jsonElement, NetworkDeviceAp.class);
            // A null parse result, which Gson returns for a JSON null, skips the post and leaves
            // busyState unchanged; a failed call leaves it unchanged too.
            if (networkDeviceAp != null) {
                registerSessionViewModel2.busyState.postValue(networkDeviceAp.isConfigUpToDate);
            }
        }
        runEzmCatching.exceptionOrNull();
        // Posted after the lookup on both the success and the failure path.
        this.viewModel.successEvent.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public DeviceStatusCoroutine(RegisterSessionViewModel registerSessionViewModel, Continuation<? super DeviceStatusCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = registerSessionViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeviceStatusCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DeviceStatusCoroutine) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
