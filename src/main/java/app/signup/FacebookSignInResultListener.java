/*
 * Receives the result of the Facebook account-creation task and drives the OAuth create-account
 * activity. It hides the loading indicator, then either returns the Facebook token to the caller
 * and finishes, or shows an error. Both the success and failure callbacks clear the activity's
 * asyncTask reference, so the activity no longer holds the finished task.
 */
package app.signup;

import android.app.Activity;
import android.content.Intent;

import com.lorsara.telrotra.Login.Activity_CreateAccount_OAuth;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.UserId;

import java.net.HttpURLConnection;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class FacebookSignInResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final Activity_CreateAccount_OAuth mActivity;
    public final String token;

    public FacebookSignInResultListener(Activity_CreateAccount_OAuth activity, String token) {
        super();
        this.mActivity = activity;
        this.token = token;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
        this.mActivity.setLoadingVisible(false);
        // Falls back to a message built from the error code when no detailed message exists; a
        // code of 7, for example, gives "unknown error(7)".
        String message = error.detailed_message == null ?
                "unknown error(" + error.code + ")" : error.detailed_message;
        // An HTTP 409 status replaces any server text with the localized account-conflict message.
        if (error.status == HttpURLConnection.HTTP_CONFLICT) {
            message = this.mActivity.getResources().getString(R.string.create_account_conflict);
        }
        this.mActivity.showError(message);
        this.mActivity.asyncTask = null;
    }

    @Override
    public final void onSuccess(Object result) {
        UserId userid = (UserId) result;
        this.mActivity.setLoadingVisible(false);

        // post token to login activity
        if (userid.code.intValue() == HttpURLConnection.HTTP_OK) {
            // Reuses the launching intent, adding type Facebook and the token so the caller can
            // sign in with it.
            Intent intent = this.mActivity.getIntent();
            intent.putExtra("type", EzmUtils.SigninType.Facebook.name());
            intent.putExtra("token", token);
            this.mActivity.setResult(Activity.RESULT_OK, intent);
            this.mActivity.finish();
        } else {
            String message = userid.message;
            this.mActivity.showError(message);
        }
        this.mActivity.asyncTask = null;
    }
}
