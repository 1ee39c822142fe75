/*
 * Click handler for the device detail dialogs whose only effect is a dismiss: action 1 closes
 * wifiDialog, and 0 or any other value closes dialog. No activity state is changed.
 */
package app.dashboard;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;

public final class DeviceDetailActionClickListener implements View.OnClickListener {
    public final int action;
    public final DashboardDeviceDetailActivity activity;
    public DeviceDetailActionClickListener(DashboardDeviceDetailActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch(action) {
            case 0:
                activity.dialog.dismiss();
                return;
            case 1:
                activity.wifiDialog.dismiss();
                return;
            default:
                activity.dialog.dismiss();
        }
    }
}
