/*
 * Click handler that sends a local command for a stored MAC address, with the flag fixed to true,
 * then dismisses the activity's dialog.
 */
package app.dashboard;

import android.os.Handler;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;

public final class DeviceMacClickListener implements View.OnClickListener {
    public final DashboardDeviceDetailActivity activity;
    public final boolean flag;
    public final String mac;

    public DeviceMacClickListener(DashboardDeviceDetailActivity activity, String mac) {
        this.activity = activity;
        this.mac = mac;
        // Every instance made through this constructor sends true.
        this.flag = true;
    }

    @Override
    public final void onClick(View view) {
        DashboardDeviceDetailActivity activity = this.activity;
        String mac = this.mac;
        boolean flag = this.flag;
        Handler handler = DashboardDeviceDetailActivity.mainHandler;
        activity.sendLocalCommand(mac, flag);
        activity.dialog.dismiss(); // the binding shows the reset confirmation as activity.dialog
    }
}
