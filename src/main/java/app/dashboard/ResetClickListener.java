package app.dashboard;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;

public final class ResetClickListener implements View.OnClickListener {
    public final DashboardDeviceDetailActivity_switch activity;
    public final String mac;
    public final String address;

    public ResetClickListener(DashboardDeviceDetailActivity_switch dashboardDeviceDetailActivity_switch, String mac, String address) {
        this.activity = dashboardDeviceDetailActivity_switch;
        this.mac = mac;
        this.address = address;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DashboardDeviceDetailActivity_switch dashboardDeviceDetailActivity_switch = this.activity;
        String mac = this.mac;
        String address = this.address;
        dashboardDeviceDetailActivity_switch.binder.toggleLoading(true);
        new SwitchInfoTask2(dashboardDeviceDetailActivity_switch, dashboardDeviceDetailActivity_switch.handler, new SwitchResultListener(dashboardDeviceDetailActivity_switch), address, mac);
        dashboardDeviceDetailActivity_switch.callbackTwo.dismiss();
    }
}
