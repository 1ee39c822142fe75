/*
 * Runs one mesh auto-pairing request, built from a RegisterSessionViewModel and a category type.
 * It returns Boolean.TRUE when the call succeeds and Boolean.FALSE otherwise. The response body is
 * fetched but never inspected, so success means only that the call completed without a caught
 * error. On failure the exception is fetched and discarded, not rethrown. invoke builds a fresh
 * instance through create and runs the body, which never suspends, so the Boolean comes back
 * directly.
 */
package app.registration;

import com.google.gson.JsonElement;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Ref;
import kotlinx.coroutines.CoroutineScope;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

@DebugMetadata(c = "com.lorsara.telrotra.Registration.RegistrationMapConnectingViewModel$getMeshAutoParing$2", f = "RegistrationMapConnectingViewModel.kt", l = {}, m = "invokeSuspend")
public final class MeshAutoPairingCoroutine2 extends SuspendLambda implements Function2<Object, Object, Object> {
    public final EzmUtils.CategoryType categoryType;
    public final RegisterSessionViewModel viewModel;

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(result);
        // Mutable box that starts at false and is set to true only on the success path.
        Ref.BooleanRef boolRef = new Ref.BooleanRef();
        EzmTaskResult runEzmCatching = EzmResultKt.runEzmCatching(new MeshAutoPairingRequest(this.viewModel, this.categoryType));
        if (runEzmCatching.isSuccess()) {
            JsonElement jsonElement = (JsonElement) runEzmCatching.getValue();
            boolRef.element = true;
        }
        runEzmCatching.exceptionOrNull();
        return Boolean.valueOf(boolRef.element);
    }

    // Keeps both arguments so that create can pass them on to each new instance.
    public MeshAutoPairingCoroutine2(RegisterSessionViewModel registerSessionViewModel, Continuation continuation, EzmUtils.CategoryType categoryType2) {
        super(2, continuation);
        this.categoryType = categoryType2;
        this.viewModel = registerSessionViewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new MeshAutoPairingCoroutine2(this.viewModel, continuation, this.categoryType);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((MeshAutoPairingCoroutine2) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
