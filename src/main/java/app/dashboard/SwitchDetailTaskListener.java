/*
 * Listener for switch-detail tasks such as a PoE port reset. It turns the activity's loading state
 * off whether the task succeeds or fails.
 */
package app.dashboard;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;

public final class SwitchDetailTaskListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardDeviceDetailActivity_switch activity;

    @Override
    public final void onSuccess(Object result) {
        // The result must be a StatusCode, or the cast throws ClassCastException before loading is
        // turned off.
        StatusCode resultStatus = (StatusCode) result;
        activity.setLoading(false);
    }

    public SwitchDetailTaskListener(DashboardDeviceDetailActivity_switch activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError e) {
        activity.setLoading(false);
    }
}
