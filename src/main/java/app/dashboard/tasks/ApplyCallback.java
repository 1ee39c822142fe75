/*
 * Handles the reply to the apply request. On a reply it hides the loading indicator and reports
 * whether the status was 200. On a thrown error it hides the indicator and reports failure.
 */
package app.dashboard.tasks;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

/**
 * The dashboard is held for the listener's lifetime, and both callbacks act on it.
 */
public final class ApplyCallback implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final LocalDashboardActivity dashboard;

    public ApplyCallback(LocalDashboardActivity dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onSuccess(Object result) {
        SimpleRestApi.SimpleResult apiResult = (SimpleRestApi.SimpleResult)result;

        // The loading indicator is hidden on both outcomes. Only a 200 reply clears
        // hasUnsavedChanges, so a refused or failed apply leaves the edits marked unsaved.
        dashboard.showLoading(false);
        if (apiResult.statusCode == 200) {
            dashboard.hasUnsavedChanges = false;
        }
        LocalDashboardActivity.showApplyResult(dashboard, apiResult.statusCode == 200);
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        String msg;
        Throwable t = error.exception;
        // The message is chosen in order: the API client error's code, then the exception's own
        // message, then a fixed placeholder when no exception was recorded.
        if (t instanceof ApiClientException) {
            ApiClientException apiErr = (ApiClientException)t;
            msg = apiErr.getErrorCode();
        }
        else {
            msg = (t == null) ? "(unknown error)" : t.getMessage();
        }

        // Hiding the indicator here as well keeps it from staying up after an error.
        dashboard.showLoading(false);
        // Whatever the error, the result is reported as false.
        LocalDashboardActivity.showApplyResult(dashboard, false);
    }

}
