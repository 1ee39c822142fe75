/*
 * Fetches the device's Ethernet settings in the background, using the given address and token. On
 * finish it removes itself from the dashboard's shared tasks set. If a load is pending and it was
 * the last task, it hides the loading indicator and clears loadPending.
 */
package app.dashboard.tasks;

import android.os.Handler;

import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

public final class GetEthernetTask extends EzmAsyncTask {
    public final LocalDashboardActivity dashboard;
    public final String address, token;

    public GetEthernetTask(LocalDashboardActivity dashboard, Handler handler, EthernetInfoTaskListener listener, String address, String token) {
        super(handler, false, listener);
        this.dashboard = dashboard;
        this.address = address;
        this.token = token;
    }

    @Override
    public Object getResult() throws Exception {
        SimpleRestApi api = dashboard.restApi = new SimpleRestApi(dashboard.getBaseContext()); // its own client: the screen's other tasks run at the same time
        return api.getEthernet(address, token);
    }

    @Override
    public void setFinish() {
        synchronized (dashboard.tasks) {
            dashboard.tasks.remove(getThis());
            // Removal and the empty check share one lock, so only one finishing task sees the set
            // become empty. Clearing loadPending stops a later task from hiding the indicator
            // again.
            if (dashboard.loadPending && dashboard.tasks.isEmpty()) {
                dashboard.showLoading(false);
                dashboard.loadPending = false;
            }
        }
    }
}
