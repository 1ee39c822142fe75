/*
 * Builds a password-change request from the activity's old password and the new one, sends it with
 * the cloud client and parses the reply into UploadAvatarInfo. The ChangePasswordResultListener
 * passed to the base class receives that result.
 */
package app.profile.tasks;

import android.os.Handler;

import com.lorsara.telrotra.NetworkTab.UserProfile.ChangePasswordActivity;
import com.lorsara.util.ezmcloud.model.UpdateUserProfile;
import com.lorsara.util.ezmcloud.model.UploadAvatarInfo;

import cloud.ellazo.FitCloudApi;
import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class ChangePasswordTask
extends EzmAsyncTask
{
    public final ChangePasswordActivity activity;
    public final String newPassword;

    public ChangePasswordTask(ChangePasswordActivity activity, Handler handler, ChangePasswordResultListener resultListener, String newPassword)
    {
        super(handler, resultListener);
        this.activity = activity;
        this.newPassword = newPassword;
    }

    @Override
    public final Object getResult() throws Exception
    {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        var profile = new UpdateUserProfile();
        // The old password is read from the activity when the task runs, not when it is built, so
        // the field must be set by then.
        var oldPassword = this.activity.oldPassword;
        var password = this.newPassword;
        profile.new_password = password;
        profile.password = oldPassword;
        // The same string fills new_password and new_password_again, so the two never differ.
        profile.new_password_again = password;
        return EzmGsonUtils.parseJsonResult(UploadAvatarInfo.class, ezmClient.updateUserProfile(profile));
    }

    @Override
    public final void setFinish()
    {
        return;
    }
}
