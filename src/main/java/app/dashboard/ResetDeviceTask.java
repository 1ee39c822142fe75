/*
 * Background task that resets a device to defaults over a local HTTPS call to the device's IPv6
 * address. It is created and queued by BonjourResetListener, and its result goes to
 * ResetResultListener. When it finishes, it releases the Wi-Fi connector and removes itself from
 * the activity's pendingTasks.
 */
package app.dashboard;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;

import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;
import wifi.connect.WifiConnector;

public final class ResetDeviceTask extends EzmAsyncTask {
    public final DashboardDeviceDetailActivity activity;
    public final String ip;
    public final String token;

    public ResetDeviceTask(DashboardDeviceDetailActivity dashboardDeviceDetailActivity, Handler handler, ResetResultListener resetResultListener, String ip, String token) {
        super(handler, false, resetResultListener);
        this.activity = dashboardDeviceDetailActivity;
        this.ip = ip;
        this.token = token;
    }

    @Override // my.util.EzmAsyncTask
    public final Object getResult() throws Exception {
        DashboardDeviceDetailActivity dashboardDeviceDetailActivity = this.activity;
        // A new SimpleRestApi is stored on the activity each run, replacing any earlier one.
        dashboardDeviceDetailActivity.restApi = new SimpleRestApi(dashboardDeviceDetailActivity);
        return this.activity.restApi.resetToDefault(
                new StringBuilder("https://[").append(this.ip).append("]:4430").toString(), this.token);
    }

    @Override // my.util.EzmAsyncTask
    public final void setFinish() {
        WifiConnector wifiConnector = this.activity.deviceConnector;
        if (wifiConnector != null) {
            wifiConnector.release();
        }
        // Locks the same monitor BonjourResetListener uses when it adds the task, so adds and
        // removes do not interleave.
        synchronized (this.activity.pendingTasks) {
            this.activity.pendingTasks.remove(getThis());
        }
    }
}
