/*
 * Applies a saved name and company change to UserProfileActivity once UserProfileUpdateTask
 * succeeds. Success leaves edit mode, writes the values held here into the controller's profile,
 * shares that profile with networkInfo, rebinds the view and marks the activity's result with
 * profile_change. Failure changes nothing on screen.
 */
package app.profile.tasks;

import android.content.Intent;

import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;
import com.lorsara.util.ezmcloud.model.UploadAvatarInfo;
import com.lorsara.util.ezmcloud.model.UserProfile;

import my.data.NetworkComponent;
import my.util.EzmAsyncTask;

import app.ui.adapter.UserProfileEditor;

public final class UserProfileUpdateListener
implements EzmAsyncTask.EzmCloudTaskResultListener
{

    public final UserProfileActivity activity;
    /**
     * These must carry the same values passed to UserProfileUpdateTask, since the reply's contents
     * are not used to update the profile.
     */
    public final String givenName;
    public final String familyName;
    public final String company;

    public UserProfileUpdateListener(UserProfileActivity activity, String givenName, String familyName, String company)
    {
        this.activity = activity;
        this.givenName = givenName;
        this.familyName = familyName;
        this.company = company;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError taskError)
    {
        String detailedMessage = taskError.detailed_message;
        this.activity.profileController.getClass();
    }

    @Override
    public final void onSuccess(Object result)
    {
        UploadAvatarInfo updateResult = (UploadAvatarInfo) result;
        var activity = this.activity;
        UserProfileEditor profileCtrl = activity.profileController;
        NetworkComponent netInfo = activity.networkInfo;
        String givenName = this.givenName;
        String familyName = this.familyName;
        String company = this.company;
        profileCtrl.setEditMode(false);
        UserProfile useProfile = profileCtrl.profile;
        // With no loaded profile only edit mode ends, but the result below is still set.
        if(useProfile == null) {
        } else {
            useProfile.setCompany(company);
            profileCtrl.profile.setGivenName(givenName);
            profileCtrl.profile.setFamilyName(familyName);
            // networkInfo receives the same object, so both refer to one updated profile.
            netInfo.setMUserProfile(profileCtrl.profile);
            profileCtrl.bindProfile(profileCtrl.profile);
        }
        Intent intent = this.activity.getIntent();
        intent.putExtra("profile_change", true);
        // The activity stays open; Android delivers this result when it later finishes.
        this.activity.setResult(UserProfileActivity.RESULT_OK, intent);
    }

}
