package app.dashboard.tasks;

import android.os.Handler;

import com.lorsara.telrotra.test.LocalConnection.LocalWebProxySettingActivity;

import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

/**
 * Requests the new proxy settings; the response is handled by
 * {@link ProxyConfigTaskListener}.  When the activity's task list
 * drains, a UI update is posted to the main handler.
 */
public final class NewProxyTask extends EzmAsyncTask {
    public final LocalWebProxySettingActivity activity;
    public final String                 host;
    public final String                 port;

    public NewProxyTask(LocalWebProxySettingActivity activity, Handler handler,
                        ProxyConfigTaskListener listener, String host, String port) {
        super(handler, false, listener);
        this.activity = activity;
        this.host     = host;
        this.port     = port;
    }

    @Override
    public Object getResult() throws Exception {
        LocalWebProxySettingActivity self = this.activity;
        // Each run replaces the activity's shared restApi field before the request.
        SimpleRestApi api = self.restApi = new SimpleRestApi(self.getBaseContext()); // its own client: the screen's other tasks run at the same time
        return api.getNewProxy(this.host, this.port);
    }

    @Override
    public void setFinish() {
        synchronized (this.activity.tasks) {
            this.activity.tasks.remove(getThis());
            // There is no pending flag here, so a hide is posted every time the list becomes
            // empty. The post is queued under the lock but runs later on mainHandler's thread.
            if (this.activity.tasks.isEmpty()) {
                LocalWebProxySettingActivity.mainHandler.post(
                        () -> this.activity.setLoading(false));
            }
        }
    }
}
