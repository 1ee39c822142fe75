/*
 * Handles the outcome of a status request for the replace screen. A 200 StatusCode flags
 * PARAMS_IS_SUCCESS on the activity's own intent and returns that intent as a RESULT_OK result. A
 * failure only hides the loading indicator.
 */
package app.client;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Replace;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;

public final class ActivityFinishListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardDeviceDetailActivity_Replace activity;

    @Override
    public void onSuccess(Object result) {
        StatusCode status = (StatusCode) result;

        if (status.code == 200) {
            this.activity.getIntent().putExtra("PARAMS_IS_SUCCESS", true);
            this.activity.setResult(DashboardDeviceDetailActivity_Replace.RESULT_OK, this.activity.getIntent());
        }

        // This is posted for every successful reply, not only code 200, so a non-200 status still
        // reaches the delayed task, just without a result set.
        new Handler(activity.getMainLooper()).postDelayed(new androidx.activity.PostedTaskRunnable(14, this), 3000);
    }

    public ActivityFinishListener(DashboardDeviceDetailActivity_Replace activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        activity.showLoading(false);
    }
}
