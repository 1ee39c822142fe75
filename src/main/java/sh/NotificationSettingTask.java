/*
 * Fetches the user's notification profile and parses the JSON reply into a
 * NotificationSettingProfile. The handler and callback go to EzmAsyncTask, which gets the value
 * from getResult. setFinish then posts the screen's follow-up.
 */
package sh;

import android.os.Handler;

import com.lorsara.util.ezmcloud.model.NotificationSettingProfile;

import androidx.activity.UiTaskRunnable;
import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;
import notifications.NotificationSettingCallback;

/** Loads the notification settings (GET /user/profile/notification) for NotificationSettingActivity. */
public final class NotificationSettingTask extends EzmAsyncTask {
    public final NotificationSettingCallback callback;

    public NotificationSettingTask(com.lorsara.telrotra.NetworkTab.Notification.NotificationSettingActivity activity, Handler handler, NotificationSettingCallback callback) {
        super(handler, callback);
        this.callback = callback;
    }

    @Override
    public Object getResult() throws Exception {
        return EzmGsonUtils.parseJsonResult(NotificationSettingProfile.class, EzmUtils.getEzmClient().getNotificationProfile());
    }

    @Override
    public void setFinish() {
        // The follow-up goes through runOnUiThread on the callback's activity, so UiTaskRunnable
        // kind 9 touches the screen only on its main thread.
        callback.activity.runOnUiThread(new UiTaskRunnable(9, callback));
    }
}
