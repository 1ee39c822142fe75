/*
 * Sends the apply request using the dashboard's static apiUrl and apiToken, and hands the reply to
 * ApplyCallback. On finish it only removes itself from pendingTasks, under that list's lock.
 */
package app.dashboard.tasks;

import android.os.Handler;

import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

public final class SetApplyTask extends EzmAsyncTask {
    public final LocalDashboardActivity dashboard;

    public SetApplyTask(LocalDashboardActivity dashboard, Handler handler, ApplyCallback listener) {
        super(handler, false, listener);
        this.dashboard = dashboard;
    }

    @Override
    public Object getResult() throws Exception {
        SimpleRestApi api = dashboard.restApi = new SimpleRestApi(dashboard.getBaseContext()); // its own client: the screen's other tasks run at the same time
        return api.setApply(LocalDashboardActivity.apiUrl, LocalDashboardActivity.apiToken);
    }

    @Override
    public void setFinish() {
        // Unlike the other Set tasks, it does not call onPendingTaskFinished after removing
        // itself.
        synchronized (dashboard.pendingTasks) {
            dashboard.pendingTasks.remove(getThis());
        }
    }
}
