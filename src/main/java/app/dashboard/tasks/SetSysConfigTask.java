/*
 * Sends the system configuration using the dashboard's static apiUrl and apiToken, with the reply
 * going to ApplyStepCallback. On finish it removes itself from pendingTasks and calls
 * onPendingTaskFinished inside the same lock.
 */
package app.dashboard.tasks;

import android.os.Handler;

import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

import my.data.SysConfig;
import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

public final class SetSysConfigTask extends EzmAsyncTask {
    public final LocalDashboardActivity dashboard;
    public final SysConfig config;

    public SetSysConfigTask(LocalDashboardActivity dashboard, Handler handler, ApplyStepCallback listener, SysConfig config) {
        super(handler, false, listener);
        this.dashboard = dashboard;
        this.config = config;
    }

    @Override
    public Object getResult() throws Exception {
        SimpleRestApi api = dashboard.restApi = new SimpleRestApi(dashboard.getBaseContext()); // its own client: the screen's other tasks run at the same time
        return api.setSysConfig(LocalDashboardActivity.apiUrl, LocalDashboardActivity.apiToken, config);
    }

    @Override
    public void setFinish() {
        synchronized (dashboard.pendingTasks) {
            dashboard.pendingTasks.remove(getThis());
            // Keeping this inside the synchronized block makes the removal and the finished check
            // one step for other tasks using pendingTasks.
            LocalDashboardActivity.onPendingTaskFinished(dashboard);
        }
    }
}
