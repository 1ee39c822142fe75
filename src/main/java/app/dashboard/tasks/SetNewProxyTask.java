/*
 * Sends a new proxy configuration using the dashboard's static apiUrl and apiToken. The reply goes
 * to ProxyConfigCallback, which on a 404 can add an iptable rule task to pendingTasks. On finish
 * it leaves pendingTasks and calls onPendingTaskFinished, under that list's lock.
 */
package app.dashboard.tasks;

import android.os.Handler;

import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

import my.data.ProxyConfig;
import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

public final class SetNewProxyTask extends EzmAsyncTask {
    public final ProxyConfig config;
    public final LocalDashboardActivity dashboard;

    public SetNewProxyTask(LocalDashboardActivity dashboard, Handler handler, ProxyConfigCallback listener, ProxyConfig config) {
        super(handler, false, listener);
        this.dashboard = dashboard;
        this.config = config;
    }

    @Override
    public Object getResult() throws Exception {
        SimpleRestApi api = dashboard.restApi = new SimpleRestApi(dashboard.getBaseContext()); // its own client: the screen's other tasks run at the same time
        return api.setNewProxy(LocalDashboardActivity.apiUrl, LocalDashboardActivity.apiToken, config);
    }

    @Override
    public void setFinish() {
        synchronized (dashboard.pendingTasks) {
            dashboard.pendingTasks.remove(getThis());
            // The notification runs while the lock is held, so no other task can change the list
            // between the removal and the check.
            LocalDashboardActivity.onPendingTaskFinished(dashboard);
        }
    }
}
