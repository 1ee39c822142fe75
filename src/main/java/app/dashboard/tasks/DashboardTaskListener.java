/*
 * Reports a dashboard task's outcome back to LocalDashboardActivity through one shared flag,
 * apiFailed, which only onFailure writes.
 */
package app.dashboard.tasks;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

/**
 * Result listener for {@link SetIptableRuleTask}.  A failure sets the
 * dashboard's {@code apiFailed} flag; a success does nothing further.
 */
public final class DashboardTaskListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final LocalDashboardActivity activity;

    public DashboardTaskListener(LocalDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SimpleRestApi.SimpleResult simpleResult = (SimpleRestApi.SimpleResult) result;
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        Throwable cause = error.exception;
        // The flag below is set whatever the cause is, including a null cause or an
        // ApiClientException.
        if (!(cause instanceof ApiClientException) && cause != null) {
            cause.getMessage();
        }
        LocalDashboardActivity self = this.activity;
        // Only ever set to true here; nothing in this listener resets it, so after one failure it
        // stays true for whatever later reads it.
        self.apiFailed = true;
    }
}
