/*
 * Feeds an asynchronous system info request's outcome to the dashboard. On HTTP 200, onSuccess
 * takes the "data" object from the JSON body, maps it onto SysInfo with Gson and passes it to
 * updateSysInfo. Other statuses and task failures end in showErrorDialog, and a failure first
 * passes null to updateSysInfo.
 */
package app.dashboard.tasks;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

import my.data.SysInfo;
import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the system info response into {@link SysInfo} for the dashboard.
 * A non-200 status or a failure shows an error dialog.
 */
public final class SysInfoTaskListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final LocalDashboardActivity activity;

    public SysInfoTaskListener(LocalDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SimpleRestApi.SimpleResult simpleResult = (SimpleRestApi.SimpleResult) result;
        if (simpleResult.statusCode == 200) {
            // Stays null when the body is not JSON or has no "data" object, so updateSysInfo still
            // runs, with null.
            SysInfo sysInfo = null;
            try {
                JSONObject dataObj  = new JSONObject(simpleResult.detailed_message).getJSONObject("data");
                SysInfo    candidate = new Gson().fromJson(dataObj.toString(), SysInfo.class);
                sysInfo = candidate;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LocalDashboardActivity.updateSysInfo(this.activity, sysInfo);
        } else {
            // A missing body is replaced by text holding the status code, e.g. 401 gives "(unknown
            // error 401)".
            String message = simpleResult.detailed_message == null
                    ? "(unknown error " + simpleResult.statusCode + ")"
                    : simpleResult.detailed_message;
            this.activity.showErrorDialog(message);
        }
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        Throwable cause = error.exception;
        // An ApiClientException shows its error code; a null cause shows "(unknown error)", and
        // any other cause shows its message.
        String message = cause instanceof ApiClientException
                ? ((ApiClientException) cause).getErrorCode()
                : cause == null ? "(unknown error)" : cause.getMessage();
        LocalDashboardActivity.updateSysInfo(this.activity, null);
        this.activity.showErrorDialog(message);
    }
}
