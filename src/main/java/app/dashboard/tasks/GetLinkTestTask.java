/*
 * Asks the device to start a link test. The dashboard's uiHandler is handed to the REST call, and
 * the reply goes to LinkTestCallback. On finish it leaves the shared tasks set. It hides the
 * loading indicator only when a load is pending and no other task remains.
 */
package app.dashboard.tasks;

import android.os.Handler;

import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

public final class GetLinkTestTask extends EzmAsyncTask {
    public final LocalDashboardActivity dashboard;
    public final String address, token;

    public GetLinkTestTask(LocalDashboardActivity dashboard, Handler handler, LinkTestCallback listener, String address, String token) {
        super(handler, false, listener);
        this.dashboard = dashboard;
        this.address = address;
        this.token = token;
    }

    @Override
    public Object getResult() throws Exception {
        SimpleRestApi api = dashboard.restApi = new SimpleRestApi(dashboard.getBaseContext()); // its own client: the screen's other tasks run at the same time
        // The UI handler is passed through to the REST call along with the address and token.
        return api.getLinkTest(address, token, LocalDashboardActivity.uiHandler);
    }

    @Override
    public void setFinish() {
        synchronized (dashboard.tasks) {
            dashboard.tasks.remove(getThis());
            // When no load is pending, finishing tasks leave the indicator alone, even once the
            // set is empty.
            if (dashboard.loadPending && dashboard.tasks.isEmpty()) {
                dashboard.showLoading(false);
                dashboard.loadPending = false;
            }
        }
    }
}
