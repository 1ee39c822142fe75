/*
 * Fetches the iptable rules for the proxy settings screen in the background. When it finishes, it
 * leaves the screen's tasks set under that set's lock. If the set is then empty, it posts
 * DispatchRunnable mode 1, carrying this task, to the screen's main handler.
 */
package app.dashboard.tasks;

import android.os.Handler;

import com.lorsara.telrotra.test.LocalConnection.LocalWebProxySettingActivity;

import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

public final class GetIpTableTask extends EzmAsyncTask {
    public final LocalWebProxySettingActivity dashboard;
    public final String address, token;

    public GetIpTableTask(LocalWebProxySettingActivity dashboard, Handler handler, IptableRuleTaskListener listener, String address, String token) {
        super(handler, false, listener);
        this.dashboard = dashboard;
        this.address = address;
        this.token = token;
    }

    @Override
    public Object getResult() throws Exception {
        SimpleRestApi api = dashboard.restApi = new SimpleRestApi(dashboard.getBaseContext()); // its own client: the screen's other tasks run at the same time
        return api.getIpTable(address, token);
    }

    @Override
    public void setFinish() {
        synchronized (dashboard.tasks) {
            dashboard.tasks.remove(getThis());
            // There is no loadPending check here. The task that empties the set always posts the
            // follow-up.
            if (dashboard.tasks.isEmpty()) {
                // Posting defers the follow-up until the handler runs it, outside this lock.
                LocalWebProxySettingActivity.mainHandler.post(new DispatchRunnable(1, this));
            }
        }
    }

}
