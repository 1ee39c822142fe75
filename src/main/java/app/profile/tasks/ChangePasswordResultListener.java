/*
 * Handles the outcome of ChangePasswordTask for ChangePasswordActivity, and every path first ends
 * the loading state. A reply code of 200 returns result code 10001 with PARAM_IS_LOGOUT set to
 * true and closes the activity. A task failure or any other code shows a message on the
 * confirm-password field and keeps the activity open. Both callbacks finish by clearing the
 * activity's passwordTask.
 */
package app.profile.tasks;

import android.content.Intent;
import android.os.Handler;

import com.lorsara.telrotra.NetworkTab.UserProfile.ChangePasswordActivity;
import com.lorsara.util.ezmcloud.model.UploadAvatarInfo;

import my.util.EzmAsyncTask;

public final class ChangePasswordResultListener
implements EzmAsyncTask.EzmCloudTaskResultListener
{
    public final ChangePasswordActivity activity;

    public ChangePasswordResultListener(ChangePasswordActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error)
    {
        var chgPwdActivity = this.activity;
        Handler handler = ChangePasswordActivity.handler;
        chgPwdActivity.setLoading(false);
        String msg = error.detailed_message;
        if(msg == null) {
            // A failure that carries no detailed message still puts this fixed text on the field.
            msg = "(unknown error)";
        }
        this.activity.confirmPassLayout.setError(msg);
        this.activity.passwordTask = null;
    }

    @Override
    public final void onSuccess(Object result)
    {
        var chgPwdResult = (UploadAvatarInfo) result;
        var activity = this.activity;
        Handler handler = ChangePasswordActivity.handler;
        activity.setLoading(false);
        if(chgPwdResult.code.intValue() == 200) {
            Intent intent = activity.getIntent().putExtra("PARAM_IS_LOGOUT", true);
            activity.setResult(10001, intent);
            activity.finish();
        } else {
            var layout = activity.confirmPassLayout;
            // A reply with message "Wrong password" and code 400 is shown as "Wrong password
            // (400)".
            var message = new StringBuilder().append(chgPwdResult.message).append(" (").append(chgPwdResult.code).append(")").toString();
            layout.setError(message);
        }
        activity.passwordTask = null;
    }

}
