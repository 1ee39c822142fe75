/*
 * Requests a reboot of the switch shown in DashboardDeviceDetailActivity_switch through
 * rebootDevice and returns the parsed StatusCode. SwitchStatusListener then closes the screen with
 * a result when the code is 200.
 */
package app.dashboard;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.util.ezmcloud.model.StatusCode;

import cloud.ellazo.FitCloudApi;
import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public class SwitchDeleteTask extends EzmAsyncTask {
    public final DashboardDeviceDetailActivity_switch activity;

    public SwitchDeleteTask(@NonNull final DashboardDeviceDetailActivity_switch activity,
                            @NonNull final Handler handler,
                            @NonNull final SwitchStatusListener listener) {
        super(handler, listener);
        this.activity = activity;
    }

    @Override
    public void setFinish() {
        // currentTask is cleared only while it still points at this task, so a newer task stored
        // there in the meantime is kept.
        if (getThis() == activity.currentTask) {
            activity.currentTask = null;
        }
    }

    @Override
    public Object getResult() throws Exception {
        FitCloudApi api = EzmUtils.getEzmClient();
        return EzmGsonUtils.parseJsonResult(StatusCode.class,
                api.rebootDevice(activity.orgId, activity.hvId, activity.networkId, activity.deviceId));
    }
}
