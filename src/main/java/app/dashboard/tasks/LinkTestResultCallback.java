/*
 * Reads the link test report and fills the dashboard's local status, gateway and internet status
 * fields. A 200 reply has its "data" object parsed into LinkTestInfo. A 202 reply posts a
 * LinkTestRetryRunnable on the UI handler after 2000 ms, carrying this callback, so polling
 * repeats until some other status arrives. Any other status, and any thrown error, shows an error
 * dialog.
 */
package app.dashboard.tasks;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.google.gson.Gson;
import com.lorsara.telrotra.R;
import com.lorsara.telrotra.test.LocalConnection.LocalDashboardActivity;

import my.data.LinkTestInfo;
import my.data.Linktest;
import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

import org.json.JSONException;
import org.json.JSONObject;

import app.retry.LinkTestRetryRunnable;

public final class LinkTestResultCallback implements EzmAsyncTask.EzmCloudTaskResultListener {
    /**
     * The Linktest from the start step is carried into each retry.
     */
    public final Linktest linkTest;
    public final String address, token;
    public final LocalDashboardActivity dashboard;

    public LinkTestResultCallback(LocalDashboardActivity dashboard, String address, String token, Linktest linkTest) {
        this.dashboard = dashboard;
        this.address = address;
        this.token = token;
        this.linkTest = linkTest;
    }

    @Override
    public void onSuccess(Object result) {
        SimpleRestApi.SimpleResult apiResult = (SimpleRestApi.SimpleResult)result;
        if (apiResult.statusCode == 200) {
            LinkTestInfo info = null;
            try {
                // A JSONException leaves info null, and the screen is then left unchanged with no
                // dialog.
                JSONObject dataJson = new JSONObject(apiResult.detailed_message).getJSONObject("data");
                info = new Gson().fromJson(dataJson.toString(), LinkTestInfo.class);
            }
            catch (JSONException e) {
                e.printStackTrace();
            }
            // With no info or no DeviceStatus, none of the three fields is updated.
            if (info != null && info.DeviceStatus != null) {
                LinkTestInfo.LocalInfo localInfo = info.DeviceStatus.LocalInfo;
                String localStatus;
                String gateway;
                // A missing LocalInfo clears both the local status and the gateway fields.
                if (localInfo != null) {
                    // Local status 1 is the connected case. Only here is the gateway shown.
                    if (localInfo.status == 1) {
                        gateway = localInfo.gateway;
                        // A proto of exactly "dhcp" picks the DHCP label; any other value, null
                        // included, picks the static label.
                        localStatus = dashboard.getString("dhcp".equals(localInfo.proto) ? R.string.Loacl_DHCP : R.string.Local_Static);
                    }
                    else {
                        // Codes 2 to 5 map to fixed English text. Any other code shows the
                        // localized unknown error.
                        switch (localInfo.status) {
                            case 2:
                                localStatus = "Network cable unplugged.";
                                break;
                            case 3:
                                localStatus = "No IP.";
                                break;
                            case 4:
                                localStatus = "IP conflict:" + localInfo.address;
                                break;
                            case 5:
                                localStatus = "Gateway issue.";
                                break;
                            default:
                                localStatus = dashboard.getString(R.string.unknown_error);
                                break;
                        }
                        // The gateway is cleared whenever the local status is not 1.
                        gateway = null;
                    }
                }
                else {
                    localStatus = null;
                    gateway = null;
                }

                LinkTestInfo.InternetInfo internetInfo = info.DeviceStatus.InternetInfo;
                // Stays null when InternetInfo is missing, which clears the internet field.
                String internetStatus = null;
                if (internetInfo != null) {
                    // Internet status 1 shows the localized YES. Codes 6, 7, 8, 11 and 12 have
                    // fixed text, and any other code shows the unknown error.
                    if (internetInfo.status == 1) {
                        internetStatus = dashboard.getString(R.string.YES);
                    }
                    else {
                        switch (internetInfo.status) {
                            case 6:
                                internetStatus = "Https Proxy issue.";
                                break;
                            case 7:
                                internetStatus = "DNS issue.";
                                break;
                            case 8:
                                internetStatus = "Https issue.";
                                break;
                            case 11:
                                internetStatus = "Http Proxy issue.";
                                break;
                            case 12:
                                internetStatus = "Http issue.";
                                break;
                            default:
                                internetStatus = dashboard.getString(R.string.unknown_error);
                                break;
                        }
                    }
                }

                // setText(null) shows an empty field, so a missing part clears its old value.
                dashboard.localStatusText.setText(localStatus);
                dashboard.gatewayText.setText(gateway);
                dashboard.internetText.setText(internetStatus);
            }
        }
        else if (apiResult.statusCode == 202) {
            // The link test is still running; ask again later
            LocalDashboardActivity.uiHandler.postDelayed(new LinkTestRetryRunnable(this, address, token, linkTest, 1), 2000);
        }
        else {
            String msg = apiResult.detailed_message;
            // For example, a 404 reply with no message shows "(unknown error 404)".
            if (msg == null) {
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
        // A thrown error shows its message but schedules no retry, so polling stops.
        dashboard.showErrorDialog(msg);
    }

}
