/*
 * Coroutine body for a single SSID update, launched by patchSsidVlan, which applyVlanAssignments
 * calls for each changed SSID when VLAN phase 2 is off. It runs PatchSsidConfigCall inside
 * runEzmCatching and turns a failure into a message appended to viewModel.errors. It then lowers
 * pendingCount and posts saving as false once the count reaches zero. Several of these can run at
 * once, and they share the error builder and the counter with PatchSsidConfigNewApiWorker.
 */
package app.vlan;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lorsara.util.ezmcloud.model.SsidDetails;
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

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.wiredDetail.VlanDetailVlanAssignmentViewModel$patchSSIDConfig$1",f = "VlanDetailVlanAssignmentViewModel.kt",l = {},m = "invokeSuspend")
public final class PatchSsidConfigWorker extends SuspendLambda implements Function2<Object, Object, Object> {
    public final VlanAssignmentViewModel viewModel;
    public final String ssidId;
    public final SsidDetails patch;

    public PatchSsidConfigWorker(VlanAssignmentViewModel viewModel, String ssidId, SsidDetails patch, Continuation<? super PatchSsidConfigWorker> continuation) {
        super(2, (Continuation) continuation);
        this.viewModel = viewModel;
        this.ssidId = ssidId;
        this.patch = patch;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows a failure the coroutine was resumed with; nothing below suspends.
        ResultKt.throwOnFailure(obj);
        // The outcome comes back as a result, which is read below through isSuccess and
        // exceptionOrNull.
        EzmTaskResult result = EzmResultKt.runEzmCatching(new PatchSsidConfigCall(this.viewModel, this.ssidId, this.patch));
        if (result.isSuccess()) {
            JsonElement data = (JsonElement) result.getValue();
            this.viewModel.getClass();
        }
        Throwable error = result.exceptionOrNull();
        if (error != null) {
            String message;
            // For API client errors, the body in apiError.B is parsed as StatusCode and its
            // detailed_message is preferred. The raw apiError.B is used when parsing fails, gives
            // null or no message.
            if (error instanceof ApiClientException) {
                AmazonServiceException apiError = (ApiClientException) error;
                StatusCode statusCode;
                try {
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
                // Errors other than API client errors use their own message, or a fixed text when
                // that is null.
                message = error.getMessage();
                if (message == null) {
                    message = "Unknown failure";
                }
            }
            // Shared with every other worker of this view model, with no separator between
            // messages.
            this.viewModel.errors.append(message);
        }
        // Lowered whatever the outcome. For example, with three SSIDs patched, pendingCount goes
        // 3, 2, 1, 0, and only the last worker to finish posts saving as false.
        this.viewModel.pendingCount--;
        if (this.viewModel.pendingCount == 0) {
            this.viewModel.mutableSaving.postValue(Boolean.FALSE);
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Makes a new instance for the given continuation, carrying the same view model, SSID id
        // and patch.
        return (Continuation<Unit>) (Continuation) new PatchSsidConfigWorker(this.viewModel, this.ssidId, this.patch, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Entry point used by launch: it builds the bound instance and runs its body with Unit.
        return ((PatchSsidConfigWorker) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }
}
