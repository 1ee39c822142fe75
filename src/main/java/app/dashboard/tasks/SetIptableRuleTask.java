package app.dashboard.tasks;

import android.os.Handler;

import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

import my.data.IptableRule;
import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

/**
 * Async pushes an updated iptable rule onto the device, then lets the
 * dashboard start its next pending task.
 */
public final class SetIptableRuleTask extends EzmAsyncTask {
    public final LocalDashboardActivity activity;
    public final IptableRule            rule;

    public SetIptableRuleTask(LocalDashboardActivity activity, Handler handler,
                              DashboardTaskListener listener, IptableRule rule) {
        super(handler, false, listener);
        this.activity = activity;
        this.rule     = rule;
    }

    @Override
    public Object getResult() throws Exception {
        // Each run replaces the activity's shared restApi field. The request uses the static
        // apiUrl and apiToken.
        LocalDashboardActivity self = this.activity;
        SimpleRestApi api = self.restApi = new SimpleRestApi(self.getBaseContext()); // its own client: the screen's other tasks run at the same time
        return api.setIpTableRule(LocalDashboardActivity.apiUrl,
                LocalDashboardActivity.apiToken, this.rule);
    }

    /**
     * Removing this task and starting the next pending one happen under the pendingTasks lock, so
     * no concurrent finish sees the list between the two steps.
     */
    @Override
    public void setFinish() {
        synchronized (this.activity.pendingTasks) {
            this.activity.pendingTasks.remove(getThis());
            LocalDashboardActivity.onPendingTaskFinished(this.activity);
        }
    }
}
