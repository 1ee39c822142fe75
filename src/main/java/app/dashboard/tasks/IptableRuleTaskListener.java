/*
 * Turns an iptable rule response into the proxy screen's switch state. On HTTP 200 the "data"
 * object is mapped onto IptableRule with Gson, and its use_profile decides whether enableSwitch is
 * checked and the fields are enabled. A task failure instead passes null to the activity's
 * applyHostInfo.
 */
package app.dashboard.tasks;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.lorsara.telrotra.test.LocalConnection.LocalWebProxySettingActivity;

import my.data.IptableRule;
import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Parses the iptable rule response into {@link IptableRule} and checks the
 * proxy switch when the rule uses a proxy profile.
 */
public final class IptableRuleTaskListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final LocalWebProxySettingActivity activity;

    public IptableRuleTaskListener(LocalWebProxySettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        SimpleRestApi.SimpleResult simpleResult = (SimpleRestApi.SimpleResult) result;
        // Other statuses leave the switch and the fields untouched.
        if (simpleResult.statusCode != 200) return;
        IptableRule iptableRule = null;
        try {
            JSONObject dataObj    = new JSONObject(simpleResult.detailed_message).getJSONObject("data");
            IptableRule candidate = new Gson().fromJson(dataObj.toString(), IptableRule.class);
            iptableRule = candidate;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        LocalWebProxySettingActivity proxyActivity = this.activity;
        // A parse failure leaves the rule null and so also leaves the switch as it was.
        if (iptableRule == null) return;
        // Either profile name is enough: a use_profile holding "proxy1" checks the switch and
        // enables the fields, while one holding neither unchecks the switch and disables them.
        boolean hasProxy = iptableRule.use_profile.contains("proxy2")
                || iptableRule.use_profile.contains("proxy1");
        proxyActivity.enableSwitch.setChecked(hasProxy);
        proxyActivity.setFieldsEnabled(hasProxy);
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        Throwable cause = error.exception;
        if (!(cause instanceof ApiClientException) && cause != null) {
            cause.getMessage();
        }
        LocalWebProxySettingActivity.applyHostInfo(this.activity, null);
    }
}
