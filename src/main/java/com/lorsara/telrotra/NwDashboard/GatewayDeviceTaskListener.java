/*
 * Delivers a cloud task's outcome to each pager fragment implementing
 * DashboardActivity.DashboardDataListener by posting one runnable per fragment on
 * DashboardActivity.mainHandler. Failure posts a ShowGatewayListRunnable, and success posts a
 * DashboardUiRunnable carrying the GatewayDeviceList. The quiet and filter values from
 * construction travel with each runnable.
 */
package com.lorsara.telrotra.NwDashboard;

import androidx.fragment.app.Fragment;

import com.lorsara.util.ezmcloud.model.GatewayDeviceList;

import java.util.Iterator;

import my.util.EzmAsyncTask;

import app.dashboard.DashboardUiRunnable;
import app.dashboard.ShowGatewayListRunnable;

public final class GatewayDeviceTaskListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardActivity activity;
    public final boolean quiet;
    public final int index;
    public final String filter;

    public GatewayDeviceTaskListener(DashboardActivity dashboardActivity, boolean quiet, String filter) {
        this.activity = dashboardActivity;
        this.quiet = quiet;
        // The constructor takes no index, so every runnable posted by this listener receives index
        // 0.
        this.index = 0;
        this.filter = filter;
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        Iterator<Fragment> it = this.activity.pagerAdapter.fragments.iterator();
        while (it.hasNext()) {
            Fragment next = it.next();
            if (next instanceof DashboardActivity.DashboardDataListener) {
                // Fragments on screen get the runnable immediately and others after 100 ms; the
                // error object is dropped.
                DashboardActivity.mainHandler.postDelayed(new ShowGatewayListRunnable(next, this.quiet, this.index, this.filter), next.isVisible() ? 0L : 100L);
            }
        }
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onSuccess(Object obj) {
        GatewayDeviceList gatewayDeviceList = (GatewayDeviceList) obj;
        Iterator<Fragment> it = this.activity.pagerAdapter.fragments.iterator();
        while (it.hasNext()) {
            Fragment next = it.next();
            if (next instanceof DashboardActivity.DashboardDataListener) {
                // The trailing 1 is passed as given; SwitchProfileTaskListener hands 0 to the same
                // DashboardUiRunnable class in this position.
                DashboardActivity.mainHandler.postDelayed(new DashboardUiRunnable(next, this.quiet, this.index, this.filter, gatewayDeviceList, 1), next.isVisible() ? 0L : 100L);
            }
        }
    }
}
