/*
 * Receives the outcome of saving PoE schedules on PoESchedulingSettingActivity. On success it sets
 * the RESULT_PARAMS_REFRESH flag and closes the screen. On failure the screen stays open, loading
 * is cleared, and the error's detailed message is shown in a dialog stored on the activity.
 */
package app.listeners2;

import android.app.Activity;

import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingSettingActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;

import app.dialogs.RegularDialog;
import app.dashboard.DialogCloseListener;

public final class SchedulingSaveListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final PoESchedulingSettingActivity activity;

 public SchedulingSaveListener(PoESchedulingSettingActivity activity)
 {
     this.activity = activity;
 }

    @Override
    public void onSuccess(Object o) {
        StatusCode statusCode = (StatusCode) o;
        // setResult must come before finish so that the caller receives the refresh flag when the
        // activity closes.
        activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("RESULT_PARAMS_REFRESH", true));
        activity.setLoading(false);
        activity.finish();
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError e) {
        activity.setLoading(false);
        activity.messageDialog = new RegularDialog(
                activity,
                activity.getString(R.string.InvalidValueTitle),
                e.detailed_message,
                activity.getString(R.string.OK),
                new DialogCloseListener(27, activity)
        );
        activity.messageDialog.show();
    }
}
