/*
 * Runs the support passcode request as a coroutine body with no suspension points. If the request
 * succeeds, its JSON is parsed with Gson into a SupportTicket, which is posted to the view model
 * only when its code is 200. In every outcome earlyBirdEligible is then posted false. invoke makes
 * a fresh instance through create and runs invokeSuspend with Unit.
 */
package app.telrotra.ui;

import com.google.gson.Gson;
import com.lorsara.util.ezmcloud.model.SupportTicket;

import kotlin.ResultKt;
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

@DebugMetadata(c = "com.lorsara.telrotra.NetworkTab.SupportViewModel$getPasscode$1", f = "SupportViewModel.kt", l = {}, m = "invokeSuspend")
public final class PasscodeFetchCoroutine extends SuspendLambda implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    // Passed on to each copy made by create, so every run posts to the same view model.
    public final EarlyBirdViewModel viewModel;

    public PasscodeFetchCoroutine(EarlyBirdViewModel supportViewModel, Continuation<? super PasscodeFetchCoroutine> continuation) {
        // Arity 2 matches the scope and continuation arguments of Function2.
        super(2, (Continuation) continuation);
        this.viewModel = supportViewModel;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(CoroutineScope coroutineScope, Continuation<? super Unit> continuation) {
        return ((PasscodeFetchCoroutine) (Object) create(coroutineScope, continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new PasscodeFetchCoroutine(this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any request is made.
        ResultKt.throwOnFailure(obj);
        EzmTaskResult result = EzmResultKt.runEzmCatching(PasscodeRequestLambda.INSTANCE);
        EarlyBirdViewModel supportViewModel = this.viewModel;
        if (result.isSuccess()) {
            com.google.gson.JsonElement jsonElement = (com.google.gson.JsonElement) result.getValue();
            Object fromJson = new Gson().fromJson(jsonElement, SupportTicket.class);
            // Gson returns null for a JSON null element, and this check throws in that case.
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(element,\u2026upportTicket::class.java)");
            SupportTicket supportTicket = (SupportTicket) fromJson;
            Integer num = supportTicket.code;
            // Only a 200 response carries a usable ticket
            if (num != null && num.intValue() == 200) {
                supportViewModel.supportTicket.postValue(supportTicket);
            }
        }
        result.exceptionOrNull();
        // Posted after any ticket update, on success and failure alike.
        this.viewModel.earlyBirdEligible.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
