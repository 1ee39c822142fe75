/*
 * Turns the result of ResetDeviceTask into UI feedback on DashboardDeviceDetailActivity. On HTTP
 * 200 it forgets the device's Wi-Fi network and schedules a follow-up three seconds later. For
 * other statuses and for failures it hides the loading state and shows an error message. tag is
 * the MAC given by BonjourResetListener; it is used for forgetNetwork and passed along with each
 * error dialog.
 */
package app.dashboard;

import com.amazonaws.AmazonServiceException;
import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.telrotra.R;

import my.util.EzmAsyncTask;
import my.util.SimpleRestApi;

public final class ResetResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardDeviceDetailActivity activity;
    public final String tag;

    public ResetResultListener(DashboardDeviceDetailActivity dashboardDeviceDetailActivity, String tag) {
        this.activity = dashboardDeviceDetailActivity;
        this.tag = tag;
    }

    @Override
    public final void onSuccess(Object obj) {
        SimpleRestApi.SimpleResult simpleResult = (SimpleRestApi.SimpleResult) obj;
        // On success, loading stays visible; the delayed runnable runs 3000 ms later on the main
        // handler.
        if (simpleResult.statusCode == 200) {
            this.activity.deviceConnector.forgetNetwork(this.tag);
            DashboardDeviceDetailActivity.mainHandler.postDelayed(new androidx.activity.PostedTaskRunnable(16, this), 3000L);
            return;
        }
        this.activity.showLoading(false);
        // 401 is shown as the API-not-supported message and not as a server detail.
        if (simpleResult.statusCode == 401) {
            this.activity.showErrorDialog(this.activity.getString(R.string.APINotSupportMessage), null);
            return;
        }
        String str = simpleResult.detailed_message;
        if (str == null) {
            // With no detail from the device, the status is shown, for example 500 gives "(unknown
            // error 500)".
            str = new StringBuilder("(unknown error ")
                    .append(simpleResult.statusCode).append(")").toString();
        }
        this.activity.showErrorDialog(str, this.tag);
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        String str;
        this.activity.showLoading(false);
        Throwable th = ezmTaskError.exception;
        // ApiClientException contributes its error code, a null exception the fixed "(unknown
        // error)", and anything else its message.
        if (th instanceof ApiClientException) {
            AmazonServiceException serviceException = (ApiClientException) th;
            str = serviceException.getErrorCode();
        } else if (th == null) {
            str = "(unknown error)";
        } else {
            str = th.getMessage();
        }
        DashboardDeviceDetailActivity dashboardDeviceDetailActivity = this.activity;
        String str2 = ezmTaskError.detailed_message;
        // A non-empty detailed_message from the task error takes precedence over the text derived
        // from the exception.
        if (str2 == null || str2.isEmpty()) {
            str2 = str;
        } else {
            str2 = ezmTaskError.detailed_message;
        }
        dashboardDeviceDetailActivity.showErrorDialog(str2, this.tag);
    }
}
