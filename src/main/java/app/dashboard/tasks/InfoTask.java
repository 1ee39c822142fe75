package app.dashboard.tasks;

import android.os.Handler;

import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

/**
 * Fetches the device info; the response is handled by
 * {@link CloudInfoTaskListener}.  When the last pending dashboard task
 * finishes, the loading indicator is hidden.
 */
public final class InfoTask extends EzmAsyncTask {
    public final LocalDashboardActivity activity;
    public final String                 deviceId;
    public final String                 region;

    public InfoTask(LocalDashboardActivity activity, Handler handler,
                    CloudInfoTaskListener listener, String deviceId, String region) {
        super(handler, false, listener);
        this.activity = activity;
        this.deviceId = deviceId;
        this.region   = region;
    }

    @Override
    public Object getResult() throws Exception {
        LocalDashboardActivity self = this.activity;
        // Each run replaces the activity's shared restApi field before the request.
        SimpleRestApi api = self.restApi = new SimpleRestApi(self.getBaseContext()); // its own client: the screen's other tasks run at the same time
        return api.getInfo(this.deviceId, this.region);
    }

    @Override
    public void setFinish() {
        synchronized (this.activity.tasks) {
            this.activity.tasks.remove(getThis());
            // The indicator is hidden only when loadPending is set and this removal empties the
            // list. Clearing the flag stops later finishes from hiding it again.
            if (this.activity.loadPending && this.activity.tasks.isEmpty()) {
                this.activity.showLoading(false);
                this.activity.loadPending = false;
            }
        }
    }
}
