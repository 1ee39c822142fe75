/*
 * Runs MeshAutoPairingRequest for the view model and category through runEzmCatching, and returns
 * the coroutine's result as a boxed Boolean. The JSON payload is fetched but never parsed, so
 * callers learn only whether the request succeeded. Nothing here suspends, so the body completes
 * in a single call.
 */
package app.registration;

import com.google.gson.JsonElement;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;
import my.util.EzmUtils;

/*
 * Coroutine: asks the EZM backend for mesh auto-pairing entries of a given category
 * and returns `true` if the request succeeded.
 */
@DebugMetadata(
    c = "com.lorsara.telrotra.Registration.RegisterMainViewModel$getMeshAutoParing$2",
    f = "RegisterMainViewModel.kt",
    l = {},
    m = "invokeSuspend")
public final class MeshAutoPairingCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RegisterMainViewModel viewModel;

    public final EzmUtils.CategoryType categoryType;

    // The continuation comes before the category type here, unlike the request constructor's
    // argument order.
    public MeshAutoPairingCoroutine(RegisterMainViewModel viewModel, Continuation continuation, EzmUtils.CategoryType categoryType) {
        super(2, continuation);
        this.categoryType = categoryType;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        // The new instance keeps the view model and category; the scope argument is ignored.
        return (Continuation<Unit>)(Continuation)new MeshAutoPairingCoroutine(this.viewModel, completion, this.categoryType);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        return ((MeshAutoPairingCoroutine)(Object)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resumed value carries a failure.
        kotlin.ResultKt.throwOnFailure(o);
        // Starts false, so any result that is not a success yields false.
        final kotlin.jvm.internal.Ref.BooleanRef paired = new kotlin.jvm.internal.Ref.BooleanRef();

        EzmTaskResult ezmTaskResult = EzmResultKt.runEzmCatching(new MeshAutoPairingRequest(this.viewModel, this.categoryType));

        if (ezmTaskResult.isSuccess()) {
            JsonElement jsonElement = (JsonElement)ezmTaskResult.getValue();
            paired.element = true;
        }
        ezmTaskResult.exceptionOrNull();
        // Autoboxed to Boolean because invokeSuspend returns Object.
        return paired.element;
    }
}
