/*
 * Handles the reply to the request that starts a link test. A 200 reply has its "data" object
 * parsed into a Linktest and handed to the dashboard's startLinkTest. Any other status shows an
 * error dialog. A thrown error still calls startLinkTest, with null test data, and then shows the
 * error message.
 */
package app.dashboard.tasks;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

import my.data.Linktest;
import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

import org.json.JSONException;
import org.json.JSONObject;

public final class LinkTestCallback implements EzmAsyncTask.EzmCloudTaskResultListener {
    /**
     * The address and token are kept so startLinkTest can reach the same device with the same
     * credentials.
     */
    public final String address, token;
    public final LocalDashboardActivity dashboard;

    public LinkTestCallback(LocalDashboardActivity dashboard, String address, String token) {
        this.dashboard = dashboard;
        this.address = address;
        this.token = token;
    }

    @Override
    public void onSuccess(Object result) {
        SimpleRestApi.SimpleResult apiResult = (SimpleRestApi.SimpleResult)result;
        if (apiResult.statusCode == 200) {
            Linktest linkTest = null;
            try {
                // A body that is not JSON, or that lacks a "data" object, throws JSONException,
                // which is caught below. linkTest then stays null.
                JSONObject dataJson = new JSONObject(apiResult.detailed_message).getJSONObject("data");
                linkTest = new Gson().fromJson(dataJson.toString(), Linktest.class);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            // startLinkTest is called on every 200 reply, even when parsing left linkTest null.
            LocalDashboardActivity.startLinkTest(dashboard, address, token, linkTest);
        }
        else {
            String msg = apiResult.detailed_message;
            if (msg == null) {
                // For example, a 500 reply with no message shows "(unknown error 500)".
                msg = "(unknown error " + apiResult.statusCode + ")";
            }
            dashboard.showErrorDialog(msg);

        }
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        Throwable t = error.exception;
        String msg;
        if (t instanceof ApiClientException) {
            ApiClientException apiErr = (ApiClientException)t;
            msg = apiErr.getErrorCode();
        }
        else {
            msg = (t == null) ? "(unknown error)" : t.getMessage();
        }
        // The link test is started with null data before the error dialog is shown.
        LocalDashboardActivity.startLinkTest(dashboard, address, token, null);
        dashboard.showErrorDialog(msg);
    }

}
