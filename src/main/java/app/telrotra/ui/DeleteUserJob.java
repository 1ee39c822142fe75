/*
 * Coroutine body that removes a member through the cloud client and reports the outcome on the
 * admin users view model's LiveData. The remote call runs in DeleteUserRequest, wrapped by
 * runEzmCatching, so a failure comes back as an exception inside the returned result instead of
 * being thrown. On success the user list is reloaded; on failure an error message is posted.
 * loadingData is set to false as the last step on both paths.
 */
package app.telrotra.ui;

import android.util.Log;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.lorsara.util.ezmcloud.model.MembershipInfo;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

@kotlin.coroutines.jvm.internal.DebugMetadata(c = "com.lorsara.telrotra.NetworkTab.AdminUsersViewModel$deleteUser$1", f = "AdminUsersViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteUserJob extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {

    public final MembershipInfo info;
    public final AdminUsersViewModel viewModel;

    public DeleteUserJob(MembershipInfo info, AdminUsersViewModel viewModel, kotlin.coroutines.Continuation<? super DeleteUserJob> continuation) {
        super(2, (kotlin.coroutines.Continuation) continuation);
        this.info = info;
        this.viewModel = viewModel;
    }

    @Override
    public final kotlin.coroutines.Continuation<kotlin.Unit> create(Object value, kotlin.coroutines.Continuation<?> continuation) {
        return (kotlin.coroutines.Continuation<kotlin.Unit>) (kotlin.coroutines.Continuation) new DeleteUserJob(this.info, this.viewModel, (kotlin.coroutines.Continuation) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        // Creates a new instance and runs its body at once, with Unit as the resumed value.
        return ((DeleteUserJob) (Object) create((kotlinx.coroutines.CoroutineScope) coroutineScope, (kotlin.coroutines.Continuation) continuation)).invokeSuspend(kotlin.Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the coroutine was resumed with a failure. The body has no suspension points,
        // so it runs top to bottom in a single call.
        kotlin.ResultKt.throwOnFailure(result);

        final MembershipInfo info = this.info;
        final AdminUsersViewModel viewModel = this.viewModel;

        EzmTaskResult result2 = EzmResultKt.runEzmCatching(new DeleteUserRequest(this.viewModel, this.info));
        if (result2.isSuccess()) {
            JsonElement jsonElement = (JsonElement) result2.getValue();
            // successData is posted TRUE only when the removed member's id equals currentUserId;
            // the list reload follows in every successful case.
            if (kotlin.jvm.internal.Intrinsics.areEqual(info.getId(), viewModel.currentUserId)) {
                viewModel.successData.postValue(Boolean.TRUE);
            }
            viewModel.loadUserList();
        }
        final AdminUsersViewModel viewModel2 = this.viewModel;
        // exceptionOrNull is null on success, so the error branch below runs only for failures.
        Throwable exception = result2.exceptionOrNull();
        String exceptionMessage = null;
        if (exception != null) {
            if (exception instanceof ApiClientException) {
                Log.d("AdminUserVM", exception.toString());
                // The API error body is parsed as a StatusCode and its detailed_message shown. The
                // raw body is used when it does not parse, or the parse result or that message is null.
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
                // Failures that are not API errors post their message, or an empty string when the
                // message is null.
                exception.printStackTrace();
                String msg = exception.getMessage();
                exceptionMessage = msg != null ? msg : "";
            }
            // postValue can be called from a background thread; observers receive the value on the
            // main thread.
            viewModel2.errorMessageData.postValue(exceptionMessage);
        }
        this.viewModel.loadingData.postValue(Boolean.FALSE);
        return kotlin.Unit.INSTANCE;
    }
}
