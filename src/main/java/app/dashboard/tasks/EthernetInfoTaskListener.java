/*
 * Feeds an asynchronous ethernet info request's outcome to the dashboard. On HTTP 200, onSuccess
 * takes the "data" object from the JSON body, maps it onto EthernetInfo with Gson and passes it to
 * updateEthernetViews. Other statuses and task failures end in showErrorDialog, and a failure
 * first passes null to updateEthernetViews.
 */
package app.dashboard.tasks;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

import my.data.EthernetInfo;
import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the ethernet info response into {@link EthernetInfo} for the
 * dashboard.  A non-200 status or a failure shows an error dialog.
 */
public final class EthernetInfoTaskListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final LocalDashboardActivity activity;

    public EthernetInfoTaskListener(LocalDashboardActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SimpleRestApi.SimpleResult simpleResult = (SimpleRestApi.SimpleResult) result;
        if (simpleResult.statusCode == 200) {
            // Left null when parsing throws JSONException, so updateEthernetViews is still called,
            // with null.
            EthernetInfo ethernetInfo = null;
            try {
                JSONObject dataObj   = new JSONObject(simpleResult.detailed_message).getJSONObject("data");
                EthernetInfo candidate = new Gson().fromJson(dataObj.toString(), EthernetInfo.class);
                ethernetInfo = candidate;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LocalDashboardActivity.updateEthernetViews(this.activity, ethernetInfo);
        } else {
            // With a null body the status code goes into the text, e.g. 404 becomes "(unknown
            // error 404)".
            String message = simpleResult.detailed_message == null
                    ? "(unknown error " + simpleResult.statusCode + ")"
                    : simpleResult.detailed_message;
            this.activity.showErrorDialog(message);
        }
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        Throwable cause = error.exception;
        // An ApiClientException contributes its error code; a null cause gives "(unknown error)",
        // and any other cause gives its message.
        String message = cause instanceof ApiClientException
                ? ((ApiClientException) cause).getErrorCode()
                : cause == null ? "(unknown error)" : cause.getMessage();
        LocalDashboardActivity.updateEthernetViews(this.activity, null);
        this.activity.showErrorDialog(message);
    }
}
