/*
 * Handles the result of a Facebook sign-in task. A usable client is installed, the Facebook token
 * is stored and the network list is loaded. If no client can be built, or the task fails, the
 * signin type is reset and the view model's loading state, auto-login flag and current task are
 * cleared. Error reporting goes through reportError or LoginViewModel.routeSigninError.
 */
package app.ui.adapter;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.User;

import cloud.ellazo.FitCloudApi;

import my.util.EzmAsyncTask;
import my.util.EzmConfigs;
import my.util.EzmUtils;

public final class FacebookLoginListener implements EzmAsyncTask.EzmCloudTaskResultListener
{
    private final EzmConfigs.LoginTarget target;
    private final String preferredName;
    private final String fallbackName;
    private final String token;
    private final LoginViewModel loginViewModel;

    public FacebookLoginListener(
            LoginViewModel loginViewModel,
            EzmConfigs.LoginTarget target,
            String fbToken, String preferredName, String fallbackName)
    {
        this.loginViewModel = loginViewModel;
        this.target = target;
        this.token = fbToken;
        this.preferredName = preferredName;
        this.fallbackName = fallbackName;
    }

    @Override
    public final void onSuccess(Object result)
    {
        User user = (User)result;
        FitCloudApi ezmClient = EzmUtils.getEzmClient(loginViewModel.getApplication(), user, target);
        // The client is built from the returned User for this target. Only a non-null client
        // counts as a signed-in session.
        if (ezmClient != null)
        {
            loginViewModel.rememberChecked = true;
            EzmUtils.setEzmClient(ezmClient);

            EzmUtils.setFacebookSigninToken(loginViewModel.getApplication(), token);
            LoginViewModel.loadNetworks(loginViewModel);
        }
        else
        {
            EzmUtils.resetSigninType(loginViewModel.getApplication());
            // During an auto-login (autoLogin true) the credential error is not shown. It is shown
            // only when autoLogin is null or false.
            if (loginViewModel.autoLogin == null || loginViewModel.autoLogin == false)
            {
                String message = loginViewModel.getApplication().getString(R.string.login_aws_credential_ng);
                loginViewModel.reportError(LoginViewModel.ErrorKind.API_ERROR, message, 0);
            }

            loginViewModel.autoLogin = false;
            loginViewModel.setLoading(false);
            loginViewModel.currentTask = null;
        }
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError errors)
    {
        loginViewModel.setLoading(false);
        // The Facebook token goes in the account slot of any LoginRequest that routeSigninError
        // builds. Whether each name was supplied goes in the two linked flags.
        LoginViewModel.routeSigninError(loginViewModel, errors, EzmUtils.SigninType.Facebook, null, null, token,
                preferredName != null, fallbackName != null);
        loginViewModel.autoLogin = false;
        loginViewModel.currentTask = null;

    }
}
