/*
 * Listens for the outcome of the Ethernet settings request sent by SetEthernetTask. A reply is
 * only cast to the REST result type. A thrown error sets the dashboard's apiFailed flag.
 */
package app.dashboard.tasks;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

public final class SysConfigCallback implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final LocalDashboardActivity dashboard;

    public SysConfigCallback(LocalDashboardActivity dashboard) {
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
        // The message is the API error code, else the exception message, else a placeholder when
        // no exception was recorded.
        if (t instanceof ApiClientException) {
            ApiClientException apiErr = (ApiClientException)t;
            msg = apiErr.getErrorCode();
        }
        else {
            msg = (t == null) ? "(unknown error)" : t.getMessage();
        }

        // Only thrown errors set apiFailed. A reply with an error status arrives in onSuccess and
        // leaves the flag alone.
        dashboard.apiFailed = true;
    }
}
