/*
 * Ends the dashboard once the logout task completes. Success and failure take the same path: close
 * activities back to the dashboard, finish the dashboard itself, then drop the stored logoutTask
 * reference.
 */
package app.dashboard;

import com.lorsara.telrotra.EzmApplication;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;

public final class ExitTaskResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardActivity activity;

    public ExitTaskResultListener(DashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        // The cast throws ClassCastException for a result that is not a StatusCode, before any
        // activity is finished.
        StatusCode statusCode = (StatusCode) result;
        EzmApplication.finishActivitiesToDashboard(false);
        this.activity.finish();
        this.activity.logoutTask = null;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
        EzmApplication.finishActivitiesToDashboard(false);
        this.activity.finish();
        this.activity.logoutTask = null;
    }
}
