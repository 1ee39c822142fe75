package app.dashboard.tasks;

import android.os.Handler;

import com.lorsara.telrotra.test.LocalConnection.LocalWebProxySettingActivity;

import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

/**
 * Fetches the current proxy configuration; the response is handled by
 * {@link HostInfoTaskListener}.  When the activity's task list drains,
 * a UI update is posted to the main handler.
 */
public final class ProxyTask extends EzmAsyncTask {
    public final LocalWebProxySettingActivity activity;
    public final boolean                enabled;
    public final String                 host;
    public final String                 port;

    public ProxyTask(LocalWebProxySettingActivity activity, Handler handler,
                     HostInfoTaskListener listener, String host, String port) {
        super(handler, false, listener);
        this.activity = activity;
        this.host     = host;
        this.port     = port;
        // enabled is always true, so every request asks with it set.
        this.enabled  = true;
    }

    @Override
    public Object getResult() throws Exception {
        LocalWebProxySettingActivity self = this.activity;
        // Each run replaces the activity's shared restApi field before the request.
        SimpleRestApi api = self.restApi = new SimpleRestApi(self.getBaseContext()); // its own client: the screen's other tasks run at the same time
        return api.getProxy(host, port, this.enabled);
    }

    @Override
    public void setFinish() {
        synchronized (this.activity.tasks) {
            this.activity.tasks.remove(getThis());
            // Every time the list becomes empty, a hide is posted. It is queued under the lock but
            // runs later on mainHandler's thread.
            if (this.activity.tasks.isEmpty()) {
                LocalWebProxySettingActivity.mainHandler.post(
                        () -> this.activity.setLoading(false));
            }
        }
    }
}
