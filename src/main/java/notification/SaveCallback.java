/*
 * Takes NotificationSaveTask's outcome and works only on the activity it was built with. The
 * failure dialog's title, message and button all come from string resources. The save button stays
 * visible after a failure. Neither branch touches the loading state, because
 * NotificationSaveTask.setFinish handles that.
 */
package notification;

import com.lorsara.telrotra.NetworkTab.Notification.NotificationSettingActivity;
import com.lorsara.telrotra.R;

import app.dialogs.RegularDialog;
import my.util.EzmAsyncTask;

/** Result of NotificationSaveTask: hides the save button, or shows the failure dialog. */
public final class SaveCallback implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final NotificationSettingActivity activity;

    public SaveCallback(NotificationSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.setSaveVisible(false);
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError taskError) {
        new RegularDialog(activity, activity.getString(R.string.OperationFailTitle),
                activity.getString(R.string.OperationFailMessage), activity.getString(R.string.OK)).show();
    }
}
