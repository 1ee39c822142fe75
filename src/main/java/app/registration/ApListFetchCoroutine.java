/*
 * Runs one access-point list request for the registration view model and publishes the outcome
 * through that view model's LiveData. ApListRequest performs the call, runEzmCatching wraps it in
 * an EzmTaskResult, and a successful JSON payload is mapped by Gson into ApNetworkList. Success
 * and failure are checked one after the other, and the loading flag is cleared at the end of both
 * paths. Nothing here suspends, so invokeSuspend runs from start to finish in a single call.
 */
package app.registration;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.ApNetworkList;

import java.util.ArrayList;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.CoroutineScope;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;

/*
 * Coroutine: fetches the access point list and posts it, or an empty list on failure.
 */
@DebugMetadata(
    c = "com.lorsara.telrotra.Registration.RegisterMainViewModel$getApList$1",
    f = "RegisterMainViewModel.kt",
    l = {},
    m = "invokeSuspend")
public final class ApListFetchCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    public final RegisterMainViewModel viewModel;

    public ApListFetchCoroutine(RegisterMainViewModel viewModel, Continuation<? super ApListFetchCoroutine> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(final Object value, final Continuation<?> completion) {
        // Builds a fresh instance bound to the same view model and the given completion; the scope
        // argument is not used.
        return (Continuation<Unit>)(Continuation)new ApListFetchCoroutine(this.viewModel, (Continuation) completion);
    }

    @Override
    public final Object invoke(final Object p1, final Object p2) {
        // Entry point used by coroutine builders: it creates a new instance, then runs its body at
        // once with Unit as input.
        return ((ApListFetchCoroutine)(Object)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(final Object o) {
        final CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the value this coroutine was resumed with carries a failure.
        kotlin.ResultKt.throwOnFailure(o);

        EzmTaskResult ezmTaskResult = EzmResultKt.runEzmCatching(new ApListRequest(viewModel));
        RegisterMainViewModel viewModel = this.viewModel;
        if (ezmTaskResult.isSuccess()) {
            JsonElement jsonElement = (JsonElement)ezmTaskResult.getValue();
            Object parsed = new Gson().fromJson(jsonElement, ApNetworkList.class);
            Intrinsics.checkNotNullExpressionValue(parsed, "Gson().fromJson(element,\u2026pNetworkList::class.java)");
            ApNetworkList apNetworkList = (ApNetworkList)parsed;
            // postValue is used because, unlike setValue, it may be called from a background
            // thread.
            viewModel.apListLiveData.postValue(apNetworkList.aps);
        }

        RegisterMainViewModel errorViewModel = this.viewModel;

        Throwable e = ezmTaskResult.exceptionOrNull();

        // On failure an empty list is posted, so observers see an empty list instead of keeping an
        // earlier one.
        if (e != null) {
            errorViewModel.apListLiveData.postValue(new ArrayList<>());
        }
        // Runs after both checks, so loading ends whether the request succeeded or failed.
        this.viewModel.loadingLiveData.postValue(false);
        return Unit.INSTANCE;
    }
}
