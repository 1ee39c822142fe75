/*
 * Both branches first clear the activity's static asyncTask reference and then call applyProfile.
 * On success it gets the loaded profile, and on failure it gets null, so applyProfile decides what
 * a missing profile looks like.
 */
package notifications;

import com.lorsara.telrotra.NetworkTab.Notification.NotificationSettingActivity;
import com.lorsara.util.ezmcloud.model.NotificationSettingProfile;

import my.util.EzmAsyncTask;

/** Result of NotificationSettingTask: fills both pages, or shows the failure dialog. */
public final class NotificationSettingCallback implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final NotificationSettingActivity activity;

    public NotificationSettingCallback(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        NotificationSettingActivity.asyncTask = null;
        // The cast requires the task to deliver a NotificationSettingProfile as its result.
        NotificationSettingActivity.applyProfile(activity, (NotificationSettingProfile) result);
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError taskError) {
        NotificationSettingActivity.asyncTask = null;
        NotificationSettingActivity.applyProfile(activity, null);
    }
}
