/*
 * Coroutine body that sends the batched SSID-to-VLAN assignment built by applyVlanAssignments and
 * then settles the view model's save state. It runs the call through runEzmCatching and reads the
 * outcome as a result. Any failure becomes one message appended to viewModel.errors, after which
 * pendingCount is lowered. Saving is posted as false only when that brings the count to zero, so
 * the screen stays in its saving state while other requests sharing the counter are still running.
 */
package app.vlan;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lorsara.util.ezmcloud.model.SsidProfileVlan;
import com.lorsara.util.ezmcloud.model.StatusCode;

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

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailVlanAssignmentViewModel$patchSSIDConfigNewApi$1",f = "VlanDetailVlanAssignmentViewModel.kt",l = {},m = "invokeSuspend")
public final class PatchSsidConfigNewApiWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VlanAssignmentViewModel viewModel;
    public final SsidProfileVlan vlan;

    public PatchSsidConfigNewApiWorker(VlanAssignmentViewModel vlanDetailVlanAssignmentViewModel, SsidProfileVlan ssidProfileVlan, Continuation<? super PatchSsidConfigNewApiWorker> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = vlanDetailVlanAssignmentViewModel;
        this.vlan = ssidProfileVlan;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. The body has no suspension points,
        // so it runs to the end in one call.
        ResultKt.throwOnFailure(obj);
        EzmTaskResult result =EzmResultKt.runEzmCatching(new PatchSsidConfigNewApiCall(this.viewModel,this.vlan));
        if (result.isSuccess()) {
            JsonElement data = (JsonElement) result.getValue();
            this.viewModel.getClass();
        }
        Throwable error = result.exceptionOrNull();
        if (error != null) {
            String message;
            // An ApiClientException yields the detailed_message of its error body parsed as
            // StatusCode, or the raw body when that is absent. Any other error yields its own
            // message, or a fixed text when that is null.
            if (error instanceof ApiClientException) {
                AmazonServiceException apiError = (ApiClientException) error;
                StatusCode statusCode;
                try {
                    // Malformed JSON is caught and treated as no status. A null body also makes
                    // Gson return null, which takes the same fallback.
                    statusCode = new Gson().fromJson(apiError.getErrorMessage(), StatusCode.class);
                } catch (JsonParseException e) {
                    statusCode = null;
                }
                if (statusCode != null) {
                    message = statusCode.detailed_message;
                    if (message == null) {
                        message = apiError.getErrorMessage();
                    }
                } else {
                    message = apiError.getErrorMessage();
                }
            } else {
                message = error.getMessage();
                if (message == null) {
                    message = "Unknown failure";
                }
            }
            // Messages from every worker collect in this one builder, joined with no separator.
            this.viewModel.errors.append(message);
        }
        // Lowered on success and failure alike, so each launch that raised pendingCount lowers it
        // exactly once.
        this.viewModel.pendingCount--;
        if (this.viewModel.pendingCount == 0) {
            this.viewModel.mutableSaving.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Makes a new instance bound to the given continuation, carrying the same view model and
        // payload. launch calls this before invokeSuspend.
        return (Continuation<Unit>) (Continuation) new PatchSsidConfigNewApiWorker(this.viewModel, this.vlan, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry point used by launch: it builds the bound instance and runs it with Unit as the
        // first result.
        return ((PatchSsidConfigNewApiWorker) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
