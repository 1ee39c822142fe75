/*
 * Receives the result of the Google account-creation task and drives the OAuth create-account
 * activity. It hides the loading indicator, then either returns the Google token to the caller and
 * finishes, or shows an error. Both callbacks clear the activity's asyncTask reference, so the
 * finished task is no longer held.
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

public final class GoogleSignInResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final Activity_CreateAccount_OAuth mActivity;
    public final String token;

    public GoogleSignInResultListener(Activity_CreateAccount_OAuth activity, String token) {
        super();
        this.mActivity = activity;
        this.token = token;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
        mActivity.setLoadingVisible(false);
        // Without a detailed message, the text is built from the error code; a code of 3, for
        // example, gives "unknown error(3)".
        String message = error.detailed_message == null ?
                "unknown error(" + error.code + ")" : error.detailed_message;
        // A 409 status always shows the localized conflict message instead of the server's text.
        if (error.status == HttpURLConnection.HTTP_CONFLICT) {
            message = mActivity.getResources().getString(R.string.create_account_conflict);
        }

        mActivity.showError(message);
        mActivity.asyncTask = null;
    }

    @Override
    public final void onSuccess(Object result) {
        UserId userid = (UserId) result;
        mActivity.setLoadingVisible(false);

        // Only a code of 200 in the parsed body counts as success; otherwise the body's message is
        // shown and the activity stays open.
        if (userid.code.intValue() == HttpURLConnection.HTTP_OK) {
            // The caller receives type Google and the token on the launching intent as the result.
            Intent intent = mActivity.getIntent();
            intent.putExtra("type", EzmUtils.SigninType.Google.name());
            intent.putExtra("token", token);
            mActivity.setResult(Activity.RESULT_OK, intent);
            mActivity.finish();
        } else {
            String message = userid.message;
            mActivity.showError(message);
        }
        mActivity.asyncTask = null;
    }
}
