/*
 * Handles a click on a dialog by the integer mode given at construction. Mode 0 flips the
 * activity's mesh flag, redraws the radio badges with the new value, then dismisses the dialog;
 * any other mode only dismisses the dialog.
 */
package app.dashboard;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;

public final class DeviceDetailClickListener2 implements View.OnClickListener {
    public final int mode;
    public final DashboardDeviceDetailActivity activity;

    public DeviceDetailClickListener2(DashboardDeviceDetailActivity dashboardDeviceDetailActivity, int mode) {
        this.mode = mode;
        this.activity = dashboardDeviceDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                DashboardDeviceDetailActivity dashboardDeviceDetailActivity = this.activity;
                // The flipped value is computed once and passed to updateRadioBadges, so the
                // badges show the new state before the dialog closes.
                boolean enabled = !dashboardDeviceDetailActivity.meshEnabled;
                dashboardDeviceDetailActivity.meshEnabled = enabled;
                dashboardDeviceDetailActivity.dashboardView.updateRadioBadges(dashboardDeviceDetailActivity.networkRadios, dashboardDeviceDetailActivity.deviceRadios, enabled);
                dashboardDeviceDetailActivity.dialog.dismiss();
                return;
            default:
                this.activity.dialog.dismiss();
                return;
        }
    }
}
