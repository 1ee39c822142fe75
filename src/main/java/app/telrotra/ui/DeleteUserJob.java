package app.telrotra.ui;

import android.util.Log;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.MembershipInfo;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmResultKt;
import my.util.EzmTaskResult;

/**
 * Coroutine body that removes one member and reloads the list on success. Any failure becomes a
 * message on errorMessageData.
 */
@wj.e_2(c = "com.lorsara.telrotra.NetworkTab.AdminUsersViewModel$deleteUser$1", f = "AdminUsersViewModel.kt", l = {}, m = "invokeSuspend")
public final class DeleteUserJob extends wj.i_2 implements ck.p_2 {

    public final MembershipInfo info;
    public final AdminUsersViewModel viewModel;

    public DeleteUserJob(MembershipInfo info, AdminUsersViewModel viewModel, uj.d_2<? super DeleteUserJob> continuation) {
        super(2, (uj.d_2) continuation);
        this.info = info;
        this.viewModel = viewModel;
    }

    @Override
    public final uj.d_2<qj.p_2> create(Object value, uj.d_2<?> continuation) {
        return (uj.d_2<qj.p_2>) (uj.d_2) new DeleteUserJob(this.info, this.viewModel, (uj.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((DeleteUserJob) (Object) create((um.a0_2) coroutineScope, (uj.d_2) continuation)).invokeSuspend(qj.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vj.a_2 coroutineSingletons = vj.a_2.COROUTINE_SUSPENDED;
        a9.a_2.i2(result);

        final MembershipInfo info = this.info;
        final AdminUsersViewModel viewModel = this.viewModel;

        EzmTaskResult result2 = EzmResultKt.runEzmCatching(new DeleteUserRequest(this.viewModel, this.info));
        if (result2.isSuccess()) {
            JsonElement jsonElement = (JsonElement) result2.getValue();
            // Removing the current user's own membership also posts true to successData.
            if (dk.k_2.a(info.getId(), viewModel.currentUserId)) {
                viewModel.successData.k(Boolean.TRUE);
            }
            // The list reloads only after a successful removal.
            viewModel.loadUserList();
        }
        final AdminUsersViewModel viewModel2 = this.viewModel;
        Throwable exception = result2.exceptionOrNull();
        String exceptionMessage = null;
        if (exception != null) {
            if (exception instanceof ApiClientException) {
                Log.d("AdminUserVM", exception.toString());
                // The API error body is parsed as a StatusCode and its detailed_message shown. The
                // raw body is used when the parse result or that message is null.
                StatusCode statusCode = (StatusCode) new Gson().e(StatusCode.class, ((ApiClientException) exception).B);
                if (statusCode != null) {
                    exceptionMessage = statusCode.detailed_message;
                    if (exceptionMessage == null) {
                        exceptionMessage = ((ApiClientException) exception).B;
                    }
                } else {
                    exceptionMessage = ((ApiClientException) exception).B;
                }
            } else {
                // Other failures show their message, or an empty string when it is null.
                exception.printStackTrace();
                String msg = exception.getMessage();
                exceptionMessage = msg != null ? msg : "";
            }
            viewModel2.errorMessageData.k(exceptionMessage);
        }
        // This runs on success and failure alike, after the other updates, so loading always ends.
        this.viewModel.loadingData.k(Boolean.FALSE);
        return qj.p_2.a;
    }
}
