/*
 * Receives device-list events for one DashboardActivity. Each update replaces the contents of
 * deviceStatusList. A disconnect posts RefreshFragmentsRunnable mode 1 to mainHandler and clears
 * deviceThread, while connect and error events are ignored.
 */
package com.lorsara.telrotra.NwDashboard;

import java.util.ArrayList;

import app.dashboard.RefreshFragmentsRunnable;
import listeners.ClientCallback;

public final class DashboardClientCallback implements ClientCallback {

    @Override
    public final void onConnect() {}

    @Override
    public final void onListUpdated(ArrayList deviceStatusList) {
        DashboardActivity dashboardActivity = activity;
        // Clears and refills the list in place, without taking a lock.
        dashboardActivity.deviceStatusList.clear();
        dashboardActivity.deviceStatusList.addAll(deviceStatusList);
    }

    @Override
    public final void onError(String error) {}

    @Override
    public final void onDisconnect() {
        DashboardActivity dashboardActivity = activity;
        DashboardActivity.mainHandler.post(new RefreshFragmentsRunnable(dashboardActivity, 1));
        // Cleared after the refresh is posted, so the next startDeviceThread call starts a new
        // thread.
        activity.deviceThread = null;
    }

    public DashboardClientCallback(DashboardActivity activity) {
        this.activity = activity;
    }

    public final DashboardActivity activity;
}
