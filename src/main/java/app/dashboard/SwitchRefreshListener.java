/*
 * Reloads the switch profile after a port update, on success and failure alike; the result value
 * itself is not read.
 */
package app.dashboard;

import androidx.annotation.NonNull;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;

import my.util.EzmAsyncTask;

public class SwitchRefreshListener implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final DashboardDeviceDetailActivity_switch activity;

    public SwitchRefreshListener(@NonNull final DashboardDeviceDetailActivity_switch activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.loadSwitchProfile();
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError e) {
        activity.loadSwitchProfile();
    }
}
