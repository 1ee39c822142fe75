/*
 * Sends the edited family name, given name and company through the cloud client as an
 * UpdateUserProfile and parses the reply into UploadAvatarInfo for UserProfileUpdateListener. On
 * finish it posts a UiTaskRunnable to the UI thread and clears the activity's profileTask.
 */
package app.profile.tasks;

import android.os.Handler;

import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;
import com.lorsara.util.ezmcloud.model.UpdateUserProfile;
import com.lorsara.util.ezmcloud.model.UploadAvatarInfo;

import cloud.ellazo.FitCloudApi;
import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class UserProfileUpdateTask
extends EzmAsyncTask
{

    public final UserProfileActivity activity;
    public final String familyName;
    public final String company;
    public final String givenName;

    /**
     * Arguments run family, given, company, unlike the listener's given, family, company; swapping
     * them sends the names into the wrong fields.
     */
    public UserProfileUpdateTask(UserProfileActivity activity, Handler handler, UserProfileUpdateListener resultListener, String familyName, String givenName, String company)
    {
        super(handler, resultListener);
        this.activity = activity;
        this.familyName = familyName;
        this.givenName = givenName;
        this.company = company;
    }

    @Override
    public final Object getResult() throws Exception
    {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        var profile = new UpdateUserProfile();
        var name = this.familyName;
        profile.family_name = name;
        name = this.givenName;
        profile.given_name = name;
        // No password fields are set, so this request differs from ChangePasswordTask's only in
        // which fields are filled.
        profile.company = this.company;
        return EzmGsonUtils.parseJsonResult(UploadAvatarInfo.class, ezmClient.updateUserProfile(profile));
    }

    @Override
    public final void setFinish()
    {
        this.activity.runOnUiThread(new androidx.activity.UiTaskRunnable(12, this));
        this.activity.profileTask = null;
    }
}
