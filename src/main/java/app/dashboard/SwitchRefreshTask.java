/*
 * Runnable that refreshes the switch detail screen. Whatever mode is passed, run calls
 * refreshDeviceDetail on the activity.
 */
package app.dashboard;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;

public final class SwitchRefreshTask implements Runnable {
    public final int mode;
    public final DashboardDeviceDetailActivity_switch activity;

    public SwitchRefreshTask(DashboardDeviceDetailActivity_switch dashboardDeviceDetailActivity_switch, int mode) {
        this.mode = mode;
        this.activity = dashboardDeviceDetailActivity_switch;
    }

    @Override
    public final void run() {
        // The switch has only a default branch, so every mode takes the same path.
        switch (this.mode) {
            default:
                this.activity.refreshDeviceDetail();
                return;
        }
    }
}
