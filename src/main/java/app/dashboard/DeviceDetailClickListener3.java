/*
 * Click handler for device detail dialogs, chosen by action. 0 confirms an access point reboot, 1
 * opens the system Wi-Fi settings, and any other value marks the data changed and finishes the
 * screen with a result. Each branch dismisses its own dialog at the end.
 */
package app.dashboard;

import android.content.Intent;
import android.os.Handler;
import android.view.View;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;

import my.util.EzmUtils;

public final class DeviceDetailClickListener3 implements View.OnClickListener {
    public final int action;
    public final DashboardDeviceDetailActivity activity;

    public DeviceDetailClickListener3(DashboardDeviceDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                DashboardDeviceDetailActivity activity = this.activity;
                Handler handler = DashboardDeviceDetailActivity.mainHandler;
                activity.getClass();
                FirebaseAnalytics.getInstance(activity).logEvent("Devices_AP_Reboot", null);
                // A reboot is queued only when nothing else is pending. Otherwise the tap just
                // logs the analytics event and closes the dialog.
                if(activity.hasNoPendingTasks()) {
                    RebootDeviceResultListener resultListener = new RebootDeviceResultListener(activity);
                    RebootDeviceTask rebootTask = new RebootDeviceTask(activity, DashboardDeviceDetailActivity.mainHandler, resultListener, activity.orgId, activity.hvId, activity.networkId, activity.deviceId);
                    EzmUtils.hideKeyboard(activity, activity.getCurrentFocus());
                    activity.showLoading(true);

                    // Adding under the list's own monitor keeps this insertion ordered with any
                    // other code synchronized on pendingTasks.
                    synchronized(activity.pendingTasks) {
                        activity.pendingTasks.add(rebootTask);
                    }
                }

                activity.dialog.dismiss();
                return;
            case 1:
                DashboardDeviceDetailActivity activity2 = this.activity;
                Handler handler2 = DashboardDeviceDetailActivity.mainHandler;
                activity2.getClass();
                Intent intent = new Intent("android.settings.WIFI_SETTINGS");
                activity2.startActivity(intent);
                activity2.wifiDialog.dismiss();
                return;
            default:
                DashboardDeviceDetailActivity activity3 = this.activity;
                // The flag is set before finishWithResult runs, so that call sees dataChanged as
                // true.
                activity3.dataChanged = true;
                activity3.finishWithResult();
                activity3.resultDialog.dismiss();
        }
    }
}
