package app.dashboard;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;

public final class ResetClickListener implements View.OnClickListener {
    public final DashboardDeviceDetailActivity_switch activity;
    public final String mac;
    public final String address;

    public ResetClickListener(DashboardDeviceDetailActivity_switch dashboardDeviceDetailActivity_switch, String str, String str2) {
        this.activity = dashboardDeviceDetailActivity_switch;
        this.mac = str;
        this.address = str2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        DashboardDeviceDetailActivity_switch dashboardDeviceDetailActivity_switch = this.activity;
        String str = this.mac;
        String str2 = this.address;
        dashboardDeviceDetailActivity_switch.binder.toggleLoading(true);
        new SwitchInfoTask2(dashboardDeviceDetailActivity_switch, dashboardDeviceDetailActivity_switch.handler, new SwitchResultListener(dashboardDeviceDetailActivity_switch), str2, str);
        dashboardDeviceDetailActivity_switch.confirmDialog.dismiss();
    }
}
