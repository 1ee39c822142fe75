/*
 * Coroutine body that deletes an SSID profile for a SsidDetailViewModel and reports the outcome
 * through its LiveData fields. invokeSuspend runs DeleteWiFiTask through runEzmCatching. On
 * success it posts true to finishEventLiveData, and it prints the stack trace of any failure. It
 * never returns COROUTINE_SUSPENDED, so it completes in a single invokeSuspend call. create and
 * invoke build a fresh instance bound to the same view model for each launch.
 */
package app.ssid;

import java.util.regex.Pattern;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailViewModel$deleteWiFi$1", f = "SSIDDetailViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteWiFiContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SsidDetailViewModel viewModel;

    public DeleteWiFiContinuation(SsidDetailViewModel ssidDetailViewModel, Continuation<? super DeleteWiFiContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = ssidDetailViewModel;
    }

    @Override // wj.BaseContinuationImpl
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteWiFiContinuation(this.viewModel, (Continuation) continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteWiFiContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // wj.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before the delete is attempted.
        kotlin.ResultKt.throwOnFailure(obj);
        Pattern pattern = SsidDetailViewModel.IP_PATTERN;
        EzmTaskResult result = EzmResultKt.runEzmCatching(new DeleteWiFiTask(this.viewModel));
        SsidDetailViewModel ssidDetailViewModel = this.viewModel;
        if (result.isSuccess()) {
            com.google.gson.JsonElement value = (com.google.gson.JsonElement) result.getValue();
            ssidDetailViewModel.finishEventLiveData.postValue(Boolean.TRUE);
        }
        Throwable error = result.exceptionOrNull();
        if (error != null) {
            error.printStackTrace();
        }
        // Loading is cleared after both success and failure; postValue allows this from a
        // background thread.
        this.viewModel.loadingLiveData.postValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
