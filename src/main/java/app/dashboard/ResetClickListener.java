/*
 * Click handler for the confirm button of the switch removal dialog. It turns on the loading
 * state, creates a RemoveSwitchTask for this device and network, reporting to SwitchResultListener
 * through the activity's handler, and then closes the confirm dialog.
 */
package app.dashboard;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;

public final class ResetClickListener implements View.OnClickListener {
    public final DashboardDeviceDetailActivity_switch activity;
    public final String networkId;
    public final String deviceId;

    public ResetClickListener(DashboardDeviceDetailActivity_switch dashboardDeviceDetailActivity_switch, String networkId, String deviceId) {
        this.activity = dashboardDeviceDetailActivity_switch;
        this.networkId = networkId;
        this.deviceId = deviceId;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DashboardDeviceDetailActivity_switch dashboardDeviceDetailActivity_switch = this.activity;
        String networkId = this.networkId;
        String deviceId = this.deviceId;
        dashboardDeviceDetailActivity_switch.binder.toggleLoading(true);
        // RemoveSwitchTask takes the device id before the network id, the reverse of this class's
        // constructor.
        new RemoveSwitchTask(dashboardDeviceDetailActivity_switch, dashboardDeviceDetailActivity_switch.handler, new SwitchResultListener(dashboardDeviceDetailActivity_switch), deviceId, networkId);
        dashboardDeviceDetailActivity_switch.confirmDialog.dismiss();
    }
}
