/*
 * Runs the delete-user request as a coroutine body and reports the outcome through fields on the
 * shared VpnFormValidator. invokeSuspend runs DeleteVpnUserCall inside runEzmCatching, sets
 * errorMessage to an empty string on success or to a message taken from the failure, then posts
 * false to deleteUserLoading and calls onRequestComplete. The body has no suspension point, so the
 * request blocks whichever thread the coroutine runs on until it returns.
 */
package app.gateway.events;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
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

@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.general.gateway.ManageVpnUsersViewModel$deleteManageVpnUserApi$1", f = "ManageVpnUsersViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteVpnUserContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String username;
    public final VpnFormValidator viewModel;

    public DeleteVpnUserContinuation(String username, VpnFormValidator viewModel, Continuation<? super DeleteVpnUserContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.username = username;
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        // Builds a fresh instance that carries the same username and view model and is bound to
        // the new completion, which the coroutine machinery needs before each start.
        return (Continuation<Unit>) (Continuation) new DeleteVpnUserContinuation(this.username, this.viewModel, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteVpnUserContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure, before any request is sent.
        ResultKt.throwOnFailure(obj);
        EzmTaskResult result = EzmResultKt.runEzmCatching(new DeleteVpnUserCall(this.viewModel, this.username));
        VpnFormValidator viewModel = this.viewModel;
        if (result.isSuccess()) {
            viewModel.errorMessage = "";
        }
        VpnFormValidator viewModel2 = this.viewModel;
        Throwable exceptionOrNull = result.exceptionOrNull();
        if (exceptionOrNull != null) {
            String detailedMessage;
            // For API client errors the error message holds the server body, which is read as a
            // JSON StatusCode to reach its detailed_message.
            if (exceptionOrNull instanceof ApiClientException) {
                AmazonServiceException serviceException = (ApiClientException) exceptionOrNull;
                StatusCode statusCode;
                try {
                    statusCode = new Gson().fromJson(serviceException.getErrorMessage(), StatusCode.class);
                } catch (JsonParseException e) {
                    statusCode = null;
                }
                // Falls back to the raw error message when Gson rejects the body, returns null, or
                // finds no detailed_message. Example: a body {"detailed_message":"Not found"}
                // yields "Not found", while a body Gson cannot parse is shown as it is.
                if (statusCode == null || (detailedMessage = statusCode.detailed_message) == null) {
                    detailedMessage = serviceException.getErrorMessage();
                }
            } else {
                // Any other exception uses its own message, or the fixed failure text when that
                // message is null.
                detailedMessage = exceptionOrNull.getMessage();
                if (detailedMessage == null) {
                    detailedMessage = "Unknown failure";
                }
            }
            viewModel2.errorMessage = detailedMessage;
        }
        // This runs after both success and failure, so once the request has run the delete loading
        // flag is cleared and the completion hook fires.
        this.viewModel.deleteUserLoading.postValue(Boolean.FALSE);
        this.viewModel.onRequestComplete();
        return Unit.INSTANCE;
    }
}
