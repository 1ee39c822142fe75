/*
 * Hands the outcome of the notification-setting fetch to the activity's profile controller. On
 * success it passes the profile's marketing-message flag to setDarkModeState, and on failure it
 * passes null.
 */
package app.profile.tasks;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;
import com.lorsara.util.ezmcloud.model.NotificationSettingProfile;

import my.util.EzmAsyncTask;

public final class NotificationSettingCallback implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final UserProfileActivity activity;

    public NotificationSettingCallback(UserProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        Throwable e = error.exception;
        if(e instanceof ApiClientException) {
            ApiClientException ex = (ApiClientException) e;
        } else if(e!=null) {
            e.getMessage();
        }

        activity.profileController.setDarkModeState(null);
    }

    @Override
    public void onSuccess(Object result) {

        // The cast expects a NotificationSettingProfile: any other type throws ClassCastException,
        // and a null result throws NullPointerException on the field read below.
        NotificationSettingProfile profile = (NotificationSettingProfile) result;
        activity.profileController.setDarkModeState(profile.is_send_marketing_message);
    }

}
