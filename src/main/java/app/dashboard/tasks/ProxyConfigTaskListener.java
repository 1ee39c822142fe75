/*
 * Routes a proxy config response on LocalWebProxySettingActivity by status. A 200 response is
 * parsed from its "data" object with Gson and handed to applyProxyConfig, and a 404 calls the
 * activity's startTasks. A task failure hands null to applyProxyConfig.
 */
package app.dashboard.tasks;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.lorsara.telrotra.test.LocalConnection.LocalWebProxySettingActivity;

import my.data.ProxyConfig;
import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Applies the proxy config response to {@link LocalWebProxySettingActivity}.
 * On HTTP 404 the activity's {@code startTasks()} is called instead.
 */
public final class ProxyConfigTaskListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final LocalWebProxySettingActivity activity;

    public ProxyConfigTaskListener(LocalWebProxySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SimpleRestApi.SimpleResult simpleResult = (SimpleRestApi.SimpleResult) result;
        int statusCode = simpleResult.statusCode;
        if (statusCode == 200) {
            // Remains null if the body fails to parse as JSON or has no "data", so
            // applyProxyConfig receives null.
            ProxyConfig proxyConfig = null;
            try {
                JSONObject dataObj   = new JSONObject(simpleResult.detailed_message).getJSONObject("data");
                ProxyConfig candidate = new Gson().fromJson(dataObj.toString(), ProxyConfig.class);
                proxyConfig = candidate;
            } catch (JSONException e) {
                e.printStackTrace();
            }
            LocalWebProxySettingActivity.applyProxyConfig(this.activity, proxyConfig);
        } else if (statusCode == 404) {
            this.activity.startTasks();
        }
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        Throwable cause = error.exception;
        if (!(cause instanceof ApiClientException) && cause != null) {
            cause.getMessage();
        }
        // Runs for every failure cause, including a null cause and an ApiClientException.
        LocalWebProxySettingActivity.applyProxyConfig(this.activity, null);
    }
}
