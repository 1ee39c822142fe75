/*
 * Result listener for the switch removal task: success closes the screen through finishWithResult,
 * while failure only hides the loading indicator and shows no message.
 */
package app.dashboard;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;

/**
 * Handles the RemoveSwitchTask result. The StatusCode is not checked, so any parsed response closes
 * the screen with configChanged set.
 */
public final
class SwitchResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final DashboardDeviceDetailActivity_switch activity;

    public SwitchResultListener(DashboardDeviceDetailActivity_switch activity) { this.activity = activity; }

    @Override
    public void onSuccess(final Object data) {
        var status = (StatusCode) data;
        // The flag, the loading toggle and the finish run under the activity handler's lock, so
        // they do not interleave with other blocks synchronised on that handler.
        synchronized (this.activity.handler) {
            activity.configChanged = true;
            activity.binder.toggleLoading(false);
            activity.finishWithResult();
        }
        return;
    }

    @Override
    public void onFailure(final EzmAsyncTask.EzmTaskError error) {

        this.activity.binder.toggleLoading(false);
        return;
    }
}
