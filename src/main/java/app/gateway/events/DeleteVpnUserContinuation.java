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

/**
 * Coroutine body for deleting one VPN user. It has no suspension points, so the call and result
 * handling finish in a single step.
 */
@DebugMetadata(c = "com.lorsara.telrotra.NwDashboard.general.gateway.ManageVpnUsersViewModel$deleteManageVpnUserApi$1", f = "ManageVpnUsersViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteVpnUserContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final String $username;
    public final VpnFormValidator this$0;

    public DeleteVpnUserContinuation(String str, VpnFormValidator viewModel, Continuation<? super DeleteVpnUserContinuation> continuation) {
        super(2, (Continuation) continuation);
        this.$username = str;
        this.this$0 = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object obj, Continuation<?> continuation) {
        return (Continuation<Unit>) (Continuation) new DeleteVpnUserContinuation(this.$username, this.this$0, (Continuation) continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((DeleteVpnUserContinuation) (Object) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure.
        ResultKt.throwOnFailure(obj);
        // Failures are captured in the result instead of being thrown.
        EzmTaskResult result = EzmResultKt.runEzmCatching(new DeleteVpnUserCall(this.this$0, this.$username));
        VpnFormValidator viewModel = this.this$0;
        if (result.isSuccess()) {
            // "" signals success; the failure branch below replaces it.
            viewModel.errorMessage = "";
        }
        VpnFormValidator viewModel2 = this.this$0;
        Throwable exceptionOrNull = result.exceptionOrNull();
        if (exceptionOrNull != null) {
            String detailedMessage;
            // An API error prefers detailed_message from its JSON body and falls back to the raw
            // body. Other exceptions use their message, or "Unknown failure" when that is null.
            if (exceptionOrNull instanceof ApiClientException) {
                AmazonServiceException serviceException = (ApiClientException) exceptionOrNull;
                StatusCode statusCode;
                try {
                    statusCode = new Gson().fromJson(serviceException.getErrorMessage(), StatusCode.class);
                } catch (JsonParseException e) {
                    statusCode = null;
                }
                if (statusCode == null || (detailedMessage = statusCode.detailed_message) == null) {
                    detailedMessage = serviceException.getErrorMessage();
                }
            } else {
                detailedMessage = exceptionOrNull.getMessage();
                if (detailedMessage == null) {
                    detailedMessage = "Unknown failure";
                }
            }
            viewModel2.errorMessage = detailedMessage;
        }
        // Cleared whether or not the delete succeeded, after errorMessage is final.
        this.this$0.deleteUserLoading.postValue(Boolean.FALSE);
        this.this$0.onRequestComplete();
        return Unit.INSTANCE;
    }
}
