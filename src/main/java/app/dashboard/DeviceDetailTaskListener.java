/*
 * Result listener for an asynchronous cloud task on the device detail screen. On success it marks
 * the data as changed, hides loading and finishes the activity with a result. On failure it only
 * hides loading.
 */
package app.dashboard;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;

public final class DeviceDetailTaskListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardDeviceDetailActivity activity;

    @Override
    public final void onSuccess(Object result) {
        StatusCode resultStatus = (StatusCode) result;
        // Locks the static mainHandler so the three steps don't interleave with other code that
        // locks the same object. The failure path takes no lock.
        synchronized (DashboardDeviceDetailActivity.mainHandler) {
            activity.dataChanged = true;
            activity.showLoading(false);
            activity.finishWithResult();
        }
    }

    public DeviceDetailTaskListener(DashboardDeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError e) {
        activity.showLoading(false);
    }
}
