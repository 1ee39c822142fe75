/*
 * Receives client-list events for one DashboardActivity. A connect schedules UiTaskRunnable mode
 * 13 after three seconds, and each update replaces clientInfoList. A disconnect posts
 * DashboardDelayedRunnable mode 2 and clears statisticsThread; errors are ignored.
 */
package com.lorsara.telrotra.NwDashboard;

import java.util.ArrayList;

import app.dashboard.DashboardDelayedRunnable;
import listeners.ClientListener;

public final class DashboardClientListener implements ClientListener {

    @Override
    public final void onConnect() {
        // Waits 3000 ms after the connection opens before the runnable runs on mainHandler.
        DashboardActivity.mainHandler.postDelayed(new androidx.activity.UiTaskRunnable(13, this), 3000L);
    }

    @Override
    public final void onClientListUpdated(ArrayList clientList) {
        DashboardActivity dashboardActivity = activity;
        // Clear and addAll run in one block, so readers locking deviceStatusList see the old list
        // or the new one, not a half-filled one.
        synchronized (dashboardActivity.deviceStatusList) {
            dashboardActivity.clientInfoList.clear();
            dashboardActivity.clientInfoList.addAll(clientList);
        }
    }

    @Override
    public final void onError(String error) {}

    @Override
    public final void onDisconnect() {
        DashboardActivity dashboardActivity = activity;
        DashboardActivity.mainHandler.post(new DashboardDelayedRunnable(dashboardActivity, 2));
        // Cleared after the post, so startStatisticsThread can start a fresh thread later.
        activity.statisticsThread = null;
    }

    public DashboardClientListener(DashboardActivity activity) {
        this.activity = activity;
    }

    public final DashboardActivity activity;
}
