/*
 * Coroutine body that sends an invitation again through the cloud client, passing the configured
 * cloud URL, and reports any failure on the admin users view model. The request runs in
 * ResendInviteRequest under runEzmCatching, so errors come back inside the result instead of being
 * thrown. Only errorMessageData and loadingData are posted here.
 */
package app.telrotra.ui;

import android.util.Log;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmConfigs;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lorsara.telrotra.NetworkTab.AdminUsersViewModel$resendInviteUser$1", f = "AdminUsersViewModel.kt", l = {}, m = "invokeSuspend")
public final class ResendInviteJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final String inviteEmail;
    public final AdminUsersViewModel viewModel;

    public ResendInviteJob(AdminUsersViewModel viewModel, String inviteEmail, kotlin.coroutines.Continuation<? super ResendInviteJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.viewModel = viewModel;
        this.inviteEmail = inviteEmail;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        // A new instance per coroutine start keeps the view model and the address; the value
        // argument is ignored.
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new ResendInviteJob(viewModel, inviteEmail, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResendInviteJob) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(result);
        // The cloud URL is read once, when the body runs, and handed to the request together with
        // the address.
        final String str = EzmConfigs.getCloudUrl();
        EzmTaskResult result2 = EzmResultKt.runEzmCatching(new ResendInviteRequest(viewModel, inviteEmail, str));
        if (result2.isSuccess()) {
            JsonElement element = (JsonElement) result2.getValue();
        }
        final AdminUsersViewModel viewModel = this.viewModel;
        String exceptionMessage = null;
        Throwable exception = result2.exceptionOrNull();
        if (exception != null) {
            // An API error body is parsed as a StatusCode and its detailed_message is posted; a
            // body that does not parse, or a null message, falls back to the raw error body.
            if (exception instanceof ApiClientException) {
                Log.d("AdminUserVM", exception.toString());
                StatusCode statusCode;
                try {
                    statusCode = new Gson().fromJson(((ApiClientException) exception).getErrorMessage(), StatusCode.class);
                } catch (JsonParseException e) {
                    statusCode = null;
                }
                if (statusCode != null) {
                    exceptionMessage = statusCode.detailed_message;
                    if (exceptionMessage == null) {
                        exceptionMessage = ((ApiClientException) exception).getErrorMessage();
                    }
                } else {
                    exceptionMessage = ((ApiClientException) exception).getErrorMessage();
                }
            } else {
                // Other failures post their message, or an empty string when the message is null.
                exception.printStackTrace();
                exceptionMessage = exception.getMessage();
                if (exceptionMessage == null) {
                    exceptionMessage = "";
                }
            }
            viewModel.errorMessageData.postValue(exceptionMessage);
        }
        // Runs after either outcome, so the loading state is cleared once the request has
        // returned.
        this.viewModel.loadingData.postValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
