/*
 * getResult sends the held profile through the client and parses the reply as a StatusCode, and
 * the SaveCallback passed in handles the outcome. setFinish clears the activity's static saveTask
 * reference and then turns off the loading state.
 */
package notification;

import android.os.Handler;

import com.lorsara.telrotra.NetworkTab.Notification.NotificationSettingActivity;
import com.lorsara.util.ezmcloud.model.NotificationSettingProfile;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

/** Saves the notification settings (PATCH /user/profile/notification) from NotificationSettingActivity. */
public final class NotificationSaveTask extends EzmAsyncTask {
    public final NotificationSettingActivity activity;
    /**
     * Built by the caller with the settings to store and sent unchanged.
     */
    public final NotificationSettingProfile profile;

    public NotificationSaveTask(NotificationSettingActivity activity, Handler handler, SaveCallback callback, NotificationSettingProfile profile) {
        super(handler, callback);
        this.activity = activity;
        this.profile = profile;
    }

    @Override
    public Object getResult() throws Exception {
        return EzmGsonUtils.parseJsonResult(StatusCode.class, EzmUtils.getEzmClient().updateNotificationSettings(profile));
    }

    @Override
    public void setFinish() {
        NotificationSettingActivity.saveTask = null;
        // runOnUiThread runs the change at once when already on the UI thread and otherwise posts
        // it there, so setFinish can be called from any thread.
        activity.runOnUiThread(() -> activity.setLoading(false));
    }
}
