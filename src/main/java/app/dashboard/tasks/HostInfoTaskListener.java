/*
 * Applies the outcome of a proxy host request to LocalWebProxySettingActivity through its static
 * applyHostInfo. A 200 response is parsed from its "data" object with Gson, and a task failure
 * passes null. Any other status returns before the activity is touched.
 */
package app.dashboard.tasks;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.lorsara.telrotra.test.LocalConnection.LocalWebProxySettingActivity;

import my.data.HostInfo;
import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the response of {@link ProxyTask} into {@link HostInfo} and
 * applies it to {@link LocalWebProxySettingActivity}.
 */
public final class HostInfoTaskListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final LocalWebProxySettingActivity activity;

    public HostInfoTaskListener(LocalWebProxySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SimpleRestApi.SimpleResult simpleResult = (SimpleRestApi.SimpleResult) result;
        // Non-200 statuses, e.g. 500, are dropped silently, with no dialog and no applyHostInfo
        // call.
        if (simpleResult.statusCode != 200) return;
        // Stays null when the body is not valid JSON or lacks "data", and applyHostInfo then gets
        // null.
        HostInfo hostInfo = null;
        try {
            JSONObject dataObj  = new JSONObject(simpleResult.detailed_message).getJSONObject("data");
            HostInfo candidate = new Gson().fromJson(dataObj.toString(), HostInfo.class);
            hostInfo = candidate;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LocalWebProxySettingActivity.applyHostInfo(this.activity, hostInfo);
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        Throwable cause = error.exception;
        if (!(cause instanceof ApiClientException) && cause != null) {
            cause.getMessage();
        }
        // Reached for every failure whatever the cause, so the activity gets null after any failed
        // task.
        LocalWebProxySettingActivity.applyHostInfo(this.activity, null);
    }
}
