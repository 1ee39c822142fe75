package app.telrotra.ui;

import android.util.Log;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmConfigs;
import my.util.EzmResultKt;
import my.util.EzmTaskResult;

/**
 * Coroutine body that re-sends an invite to inviteEmail. A successful result is not used further;
 * only failures reach the UI.
 */
@wj.e_2(c = "com.lorsara.telrotra.NetworkTab.AdminUsersViewModel$resendInviteUser$1", f = "AdminUsersViewModel.kt", l = {}, m = "invokeSuspend")
public final class ResendInviteJob extends wj.i_2 implements ck.p_2 {

    public final String inviteEmail;
    public final AdminUsersViewModel viewModel;

    public ResendInviteJob(AdminUsersViewModel viewModel, String inviteEmail, uj.d_2<? super ResendInviteJob> continuation) {
        super(2, (uj.d_2) continuation);
        this.viewModel = viewModel;
        this.inviteEmail = inviteEmail;
    }

    @Override
    public final uj.d_2<qj.p_2> create(Object value, uj.d_2<?> continuation) {
        return (uj.d_2<qj.p_2>) (uj.d_2) new ResendInviteJob(viewModel, inviteEmail, (uj.d_2) continuation);
    }

    @Override
    public final Object invoke(Object coroutineScope, Object continuation) {
        return ((ResendInviteJob) (Object) create((um.a0_2) coroutineScope, (uj.d_2) continuation)).invokeSuspend(qj.p_2.a);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        vj.a_2 coroutineSingletons = vj.a_2.COROUTINE_SUSPENDED;
        a9.a_2.i2(result);
        // The cloud URL is read once here and passed into the request.
        final String str = EzmConfigs.getCloudUrl();
        EzmTaskResult result2 = EzmResultKt.runEzmCatching(new ResendInviteRequest(viewModel, inviteEmail, str));
        if (result2.isSuccess()) {
            JsonElement element = (JsonElement) result2.getValue();
        }
        final AdminUsersViewModel viewModel = this.viewModel;
        String exceptionMessage = null;
        Throwable exception = result2.exceptionOrNull();
        if (exception != null) {
            if (exception instanceof ApiClientException) {
                Log.d("AdminUserVM", exception.toString());
                // Same mapping as member removal: detailed_message from the parsed StatusCode,
                // otherwise the raw API error body.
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
                exception.printStackTrace();
                // Failures that are not API errors show their message, with an empty string in
                // place of null.
                exceptionMessage = exception.getMessage();
                if (exceptionMessage == null) {
                    exceptionMessage = "";
                }
            }
            viewModel.errorMessageData.k(exceptionMessage);
        }
        // This runs on every path, so the loading indicator never stays on.
        this.viewModel.loadingData.k(Boolean.FALSE);
        return qj.p_2.a;
    }
}
