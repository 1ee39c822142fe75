/*
 * Ends a reboot request on the switch detail screen. The loading state is cleared in every case,
 * and only a 200 status marks configChanged and finishes the activity with a result.
 */
package app.dashboard;

import androidx.annotation.NonNull;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;

public class SwitchStatusListener implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final DashboardDeviceDetailActivity_switch activity;

    public SwitchStatusListener(@NonNull final DashboardDeviceDetailActivity_switch activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        StatusCode response = (StatusCode) result;
        activity.setLoading(false);
        if (response.code == 200) {
            // Set first, so the flag is already true when finishWithResult runs.
            activity.configChanged = true;
            activity.finishWithResult();
        }
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError e) {
        activity.setLoading(false);
    }
}
