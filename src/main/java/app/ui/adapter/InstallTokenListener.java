/*
 * Reacts to the result of registering the notification token. On an HTTP-style 200 status it posts
 * login event 11. Any other status, or any failure, reports a FIREBASE or UNKNOWN error, signs out
 * and asks the view model to unregister the token.
 */
package app.ui.adapter;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;

public final class InstallTokenListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    private final LoginViewModel loginViewModel;

    @Override
    public void onSuccess(Object result) {
        StatusCode statusCode = (StatusCode) result;
        // installed is set before deleteInstallToken(false) runs. That makes the firebaseReady &&
        // installed guard able to pass, so the unregister request can actually start.
        loginViewModel.installed = true;

        loginViewModel.setLoading(false);
        if (statusCode.code == 200) {
            loginViewModel.loginEvent.postValue(new LoginViewModel.LoginEvent(11));
        } else {
            loginViewModel.reportError(LoginViewModel.ErrorKind.FIREBASE_ERROR, "install token failed!", 0);
            loginViewModel.signOut();
            loginViewModel.deleteInstallToken(false);
        }
        loginViewModel.currentTask = null;
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        loginViewModel.installed = true;
        loginViewModel.setLoading(false);

        // Only ApiClientException failures count as FIREBASE_ERROR. Anything else is reported as
        // UNKNOWN_ERROR, with the detailed message preferred over the error code.
        LoginViewModel.ErrorKind code = (error.exception instanceof ApiClientException) ?
                LoginViewModel.ErrorKind.FIREBASE_ERROR :
                LoginViewModel.ErrorKind.UNKNOWN_ERROR;

        String message = (error.detailed_message != null) ? error.detailed_message: error.code;

        loginViewModel.reportError(code, message, error.status);

        loginViewModel.signOut();
        loginViewModel.deleteInstallToken(false);
        loginViewModel.currentTask = null;
    }

    public InstallTokenListener(LoginViewModel loginViewModel) {
        this.loginViewModel = loginViewModel;
    }

}
