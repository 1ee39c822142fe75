/*
 * Handles the result of the create-account request. A UserId with code 200 opens a confirmation
 * dialog that carries the email and password on. Any other code, or a task failure, hides progress
 * and shows a message through the fragment's presenter. Both paths clear account.asyncTask, so the
 * activity no longer holds the finished task.
 */
package com.lorsara.telrotra.Login;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.UserId;

import app.dialogs.RegularDialog;
import app.listeners.ListenerDispatcher;
import my.util.EzmAsyncTask;
import app.signup.ActionClickListener;

public final class CreateAccountResultListener implements EzmAsyncTask.EzmCloudTaskResultListener
{
    public final Activity_CreateAccount account;
    public final String email;
    public final String password;
    public final Activity_CreateAccount.CreateAccountMarker resultCallback;

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error)
    {
        // A failure with no detailed message shows "(unknown error)".
        String errorMessage = error.detailed_message;
        if (errorMessage == null) {
            errorMessage = "(unknown error)";
        }

        Activity_CreateAccount.CreateAccountMarker callback = this.resultCallback;
        if (callback != null) {
            // The callback must be a ListenerDispatcher whose target is a
            // CreateAccountFragment. Any other type throws ClassCastException.
            CreateAccountFragment fragment = (CreateAccountFragment) ((ListenerDispatcher) callback).target;
            fragment.presenter.showProgress(false);
            fragment.presenter.showError(errorMessage);
        }

        // This is cleared even when there is no callback to report to.
        this.account.asyncTask = null;
    }

    @Override
    public final void onSuccess(Object result)
    {
        UserId userId = (UserId)result;
        String errorMessage;
        // For example, code 409 replaces the server message with the localized conflict text. Any
        // other non-200 code shows userId.message as it is.
        if (userId.code == 200) {
            Activity_CreateAccount account = this.account;
            String email = this.email;
            String pwd = this.password;
            String appName = account.getResources().getString(R.string.app_name);
            // App name is formatted into the appname template, and that result is formatted into
            // the success message.
            String SingUpAppName = String.format(account.getString(R.string.appname) ,appName);
            String SingUpSuccessfullyMessage = String.format(account.getString(R.string.SingUpSuccessMessage), SingUpAppName);
            // The dialog is kept on the activity. Its OK action gets the email and password used
            // for the new account.
            account.dialog = new RegularDialog(account, appName, SingUpSuccessfullyMessage, account.getResources().getString(R.string.OK), new ActionClickListener(0, account, email, pwd));
            account.dialog.show();

        } else {
            errorMessage = userId.message;
            if (userId.code == 409) {
                errorMessage = this.account.getResources().getString(R.string.create_account_conflict);
            }

            Activity_CreateAccount.CreateAccountMarker callback = this.resultCallback;
            if (callback != null) {
                CreateAccountFragment fragment = (CreateAccountFragment) ((ListenerDispatcher) callback).target;
                fragment.presenter.showProgress(false);
                fragment.presenter.showError(errorMessage);
            }
        }

        this.account.asyncTask = null;
    }

    /**
     * resultCallback is declared as the marker type but stored from a ListenerDispatcher, and both
     * error paths cast it back.
     */
    public CreateAccountResultListener(Activity_CreateAccount account, String email, String password, ListenerDispatcher resultCallback) {
        this.account = account;
        this.email = email;
        this.password = password;
        this.resultCallback = resultCallback;
    }

}
