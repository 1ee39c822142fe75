/*
 * Ends an LED blink request on the device detail screen. A 200 status starts the view's countdown,
 * while any other status or a failure resets the reboot button. The loading indicator is hidden in
 * every case.
 */
package app.dashboard;

import androidx.annotation.NonNull;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;

public class LedBlinkListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    /**
     * Equals the apTimeout that LedBlinkTask sends only because both fields hold 10; change them
     * together.
     */
    public final int timeout = 10;

    public final DashboardDeviceDetailActivity activity;

    public LedBlinkListener(@NonNull final DashboardDeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.showLoading(false);
        StatusCode statusCode = (StatusCode) result;
        if (statusCode.code == 200) {
            activity.dashboardView.startCountdown(timeout);
        } else {
            activity.dashboardView.resetRebootButton();
        }
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError e) {
        activity.showLoading(false);
        activity.dashboardView.resetRebootButton();
    }
}
