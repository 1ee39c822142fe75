/*
 * Handles the result of a username-and-password sign-in task for a LoginViewModel. On success it
 * builds a cloud client from the returned User, records the login target and the remember choice,
 * and then starts the network-list load. On failure it passes the task error to
 * LoginViewModel.routeSigninError. Both paths write straight into the view model's shared fields,
 * including currentTask and autoLogin.
 */
package app.ui.adapter;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.User;

import cloud.ellazo.FitCloudApi;

import my.util.EzmAsyncTask;
import my.util.EzmConfigs;
import my.util.EzmUtils;

public final class AccountLoginListener implements EzmAsyncTask.EzmCloudTaskResultListener
{
    private final EzmConfigs.LoginTarget target;
    private final String username;
    private final String password;
    private final String preferredName;
    private final String fallbackName;
    private final LoginViewModel loginViewModel;
    private final boolean remember;

    public AccountLoginListener(String username, String password,
                         String preferredName,
                         String fallbackName,
                         LoginViewModel loginViewModel,
                         EzmConfigs.LoginTarget target,
                         boolean remember)
    {
        this.loginViewModel = loginViewModel;
        this.target = target;
        this.username = username;
        this.remember = remember;
        this.password = password;
        this.preferredName = preferredName;
        this.fallbackName = fallbackName;
    }

    @Override
    public final void onSuccess(Object result)
    {
        User user = (User)result;
        // With fake JSON on, nothing is stored and the in-memory credentials are blanked. In
        // fake-offline mode accountSignin's task has already installed a client, so the client is
        // rebuilt from the User only when online.
        if (EzmUtils.isFakeJsonOn())
        {
            loginViewModel.rememberChecked = false;
            loginViewModel.accountName = "";
            loginViewModel.accountSecret = "";
            if (!EzmUtils.isFakeOffline())
                EzmUtils.setEzmClient(EzmUtils.getEzmClient(loginViewModel.getApplication(), user, target));
        }
        else
        {
            EzmUtils.setAuthToken(loginViewModel.getApplication(), user.authToken);
            // The stored and displayed account name is the typed username followed by the suffix
            // that LoginTarget.getSuffix returns for this target.
            String name_suffix = username + EzmConfigs.LoginTarget.getSuffix(target);
            FitCloudApi product = EzmUtils.getEzmClient(loginViewModel.getApplication(), user, target);
            // A null client resets the stored signin type, shows the credential error with code 0,
            // cancels a running auto-login and stops loading. Returning here skips loadNetworks.
            if (product == null)
            {
                EzmUtils.resetSigninType(loginViewModel.getApplication());
                String string = loginViewModel.getApplication().getString(R.string.login_aws_credential_ng);
                loginViewModel.reportError(LoginViewModel.ErrorKind.API_ERROR, string, 0);
                if (loginViewModel.autoLogin != null && loginViewModel.autoLogin)
                    loginViewModel.autoLogin = false;
                loginViewModel.setLoading(false);
                loginViewModel.currentTask = null;
                return;
            }

            loginViewModel.rememberChecked = this.remember;
            EzmUtils.setEzmClient(product);
            EzmConfigs.setLoginTarget(this.target, EzmUtils.isSenaoUser(this.username));

            // When remember is unchecked, any stored pair is overwritten with empty strings. The
            // in-memory copies below are set either way.
            if (loginViewModel.rememberChecked)
            {
                EzmUtils.setAccountInfo(loginViewModel.getApplication(), name_suffix, password);
            }
            else EzmUtils.setAccountInfo(loginViewModel.getApplication(), "", "");

            loginViewModel.accountName = name_suffix;
            loginViewModel.accountSecret = password;
        }

        // Both branches reach this call. loadNetworks posts loading=true again, so the spinner
        // stays on into the network-list fetch.
        LoginViewModel.loadNetworks(loginViewModel);
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError errors)
    {
        loginViewModel.setLoading(false);
        LoginViewModel.routeSigninError(loginViewModel, errors, EzmUtils.SigninType.Account,
                new String[]{username, password, target.name()}, remember, null,
                preferredName != null, fallbackName != null);
        // Setting this to false rather than null means a later non-forced tryAutoSignin sees a
        // decided value and returns early.
        loginViewModel.autoLogin = false;
        loginViewModel.currentTask = null;
    }
}
