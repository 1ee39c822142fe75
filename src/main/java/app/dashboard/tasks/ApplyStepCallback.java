/*
 * Listens for the outcome of the system config step started by SetSysConfigTask. A reply is only
 * cast to the REST result type. A thrown error puts the device name field back to the last saved
 * name and sets the dashboard's apiFailed flag.
 */
package app.dashboard.tasks;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

public final class ApplyStepCallback implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final LocalDashboardActivity dashboard;

    public ApplyStepCallback(LocalDashboardActivity dashboard) {
        this.dashboard = dashboard;
    }

    @Override
    public void onSuccess(Object result) {
        SimpleRestApi.SimpleResult apiResult = (SimpleRestApi.SimpleResult)result;
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        String msg;
        Throwable t = error.exception;
        // An API client error gives its error code, any other exception its message, and a null
        // exception a placeholder.
        if (t instanceof ApiClientException) {
            ApiClientException apiErr = (ApiClientException)t;
            msg = apiErr.getErrorCode();
        }
        else {
            msg = (t == null) ? "(unknown error)" : t.getMessage();
        }

        // The edit field is reset to savedDeviceName, undoing the user's unsent change.
        dashboard.deviceNameEdit.setText(dashboard.savedDeviceName);
        dashboard.apiFailed = true;
    }
}
