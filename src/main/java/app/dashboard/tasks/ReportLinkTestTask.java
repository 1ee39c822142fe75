/*
 * Fetches the result of a running link test, using the resultPath from the Linktest given by the
 * start step. The reply goes to LinkTestResultCallback, which may schedule another fetch. On
 * finish it leaves the shared tasks set and, when a load is pending and the set is empty, hides
 * the loading indicator.
 */
package app.dashboard.tasks;

import android.os.Handler;

import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

import my.data.Linktest;
import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

public final class ReportLinkTestTask extends EzmAsyncTask {
    /**
     * Must not be null: getResult reads its resultPath.
     */
    public final Linktest linkTest;
    public final LocalDashboardActivity dashboard;
    public final String address, token;

    public ReportLinkTestTask(LocalDashboardActivity dashboard, Handler handler, LinkTestResultCallback listener, String address, String token, Linktest linkTest) {
        super(handler, false, listener);
        this.dashboard = dashboard;
        this.address = address;
        this.token = token;
        this.linkTest = linkTest;
    }

    @Override
    public Object getResult() throws Exception {
        SimpleRestApi api = dashboard.restApi = new SimpleRestApi(dashboard.getBaseContext()); // its own client: the screen's other tasks run at the same time
        // The URL and token come from the fields here, not from the dashboard's static apiUrl and
        // apiToken used by the Set tasks.
        return api.reportLinkTest(address, token, LocalDashboardActivity.uiHandler, linkTest.resultPath);
    }

    @Override
    public void setFinish() {
        synchronized (dashboard.tasks) {
            dashboard.tasks.remove(getThis());
            // The same lock covers removal and the empty check, so the indicator is hidden once,
            // by the last task.
            if (dashboard.loadPending && dashboard.tasks.isEmpty()) {
                dashboard.showLoading(false);
                dashboard.loadPending = false;
            }
        }
    }
}
