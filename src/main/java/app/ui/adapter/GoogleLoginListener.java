/*
 * Handles the result of a Google sign-in task. On success it installs a client built from the
 * returned User, stores the Google token and starts the network-list load. When no client can be
 * built, or the task fails, it resets the signin type and clears the view model's loading state
 * and current task.
 */
package app.ui.adapter;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.User;

import cloud.ellazo.FitCloudApi;

import my.util.EzmAsyncTask;
import my.util.EzmConfigs;
import my.util.EzmUtils;

public final class GoogleLoginListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    private final LoginViewModel loginViewModel;
    private final EzmConfigs.LoginTarget target;
    private final String token;
    private final String preferredName;
    private final String fallbackName;

    @Override
    public void onSuccess(Object result) {
        User user = (User) result;
        FitCloudApi product = EzmUtils.getEzmClient(this.loginViewModel.getApplication(), user, this.target);

        // With a client, remember is forced on, because the stored Google token is what
        // tryAutoSignin later reads back.
        if (product != null) {
            this.loginViewModel.rememberChecked = true;
            EzmUtils.setEzmClient(product);
            EzmUtils.setGoogleSigninToken(this.loginViewModel.getApplication(), this.token);
            LoginViewModel.loadNetworks(this.loginViewModel);
        } else {
            EzmUtils.resetSigninType(this.loginViewModel.getApplication());
            // A failed auto-login is ended silently by clearing the flag. Only a manual sign-in
            // shows the credential error.
            if (loginViewModel.autoLogin != null && loginViewModel.autoLogin) {
                loginViewModel.autoLogin = false;
            } else {
                String string = loginViewModel.getApplication().getString(R.string.login_aws_credential_ng);
                this.loginViewModel.reportError(LoginViewModel.ErrorKind.API_ERROR, string, 0);
            }
            loginViewModel.setLoading(false);
            loginViewModel.currentTask = null;
        }
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        loginViewModel.setLoading(false);
        // The Google token is passed as the account value of any LoginRequest built by
        // routeSigninError.
        LoginViewModel.routeSigninError(loginViewModel, error, EzmUtils.SigninType.Google, null, null, token, preferredName != null, fallbackName != null);
        loginViewModel.autoLogin = false;
        loginViewModel.currentTask = null;
    }

    public GoogleLoginListener(LoginViewModel loginViewModel, EzmConfigs.LoginTarget target, String token, String preferredName, String fallbackName) {
        this.loginViewModel = loginViewModel;
        this.target = target;
        this.token = token;
        this.preferredName = preferredName;
        this.fallbackName = fallbackName;
    }

}
