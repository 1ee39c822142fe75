/*
 * Sends new Ethernet settings using the dashboard's static apiUrl and apiToken, with the reply
 * going to SysConfigCallback. On finish it removes itself from pendingTasks and calls
 * onPendingTaskFinished, all under that list's lock.
 */
package app.dashboard.tasks;

import android.os.Handler;

import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

import my.data.EthernetInfo;
import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

public final class SetEthernetTask extends EzmAsyncTask {
    public final LocalDashboardActivity dashboard;
    public final EthernetInfo info;

    public SetEthernetTask(LocalDashboardActivity dashboard, Handler handler, SysConfigCallback listener, EthernetInfo info) {
        super(handler, false, listener);
        this.dashboard = dashboard;
        this.info = info;
    }

    @Override
    public Object getResult() throws Exception {
        SimpleRestApi api = dashboard.restApi = new SimpleRestApi(dashboard.getBaseContext()); // its own client: the screen's other tasks run at the same time
        return api.setEthernet(LocalDashboardActivity.apiUrl, LocalDashboardActivity.apiToken, info);
    }

    @Override
    public void setFinish() {
        synchronized (dashboard.pendingTasks) {
            dashboard.pendingTasks.remove(getThis());
            // This runs inside the lock, so the dashboard sees pendingTasks without this task,
            // before any other task can change the list.
            LocalDashboardActivity.onPendingTaskFinished(dashboard);
        }
    }
}
