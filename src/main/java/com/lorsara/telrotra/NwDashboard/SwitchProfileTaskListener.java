/*
 * Forwards a cloud task's outcome to each pager fragment that implements
 * DashboardActivity.DashboardDataListener by posting a runnable on DashboardActivity.mainHandler.
 * Failure posts a FragmentRunnable with the stored quiet, index and filter; success posts a
 * DashboardUiRunnable that also carries the SwitchProfileList and a trailing 0.
 */
package com.lorsara.telrotra.NwDashboard;

import androidx.fragment.app.Fragment;

import com.lorsara.util.ezmcloud.model.SwitchProfileList;

import java.util.Iterator;

import my.util.EzmAsyncTask;

import app.dashboard.DashboardUiRunnable;
import app.dashboard.FragmentRunnable;

public final class SwitchProfileTaskListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardActivity activity;
    public final boolean quiet;
    public final int index;
    public final String filter;

    public SwitchProfileTaskListener(DashboardActivity dashboardActivity, boolean quiet, int index, String filter) {
        this.activity = dashboardActivity;
        this.quiet = quiet;
        this.index = index;
        this.filter = filter;
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        Iterator<Fragment> it = this.activity.pagerAdapter.fragments.iterator();
        while (it.hasNext()) {
            Fragment next = it.next();
            if (next instanceof DashboardActivity.DashboardDataListener) {
                // Visible fragments are updated without delay and hidden ones after 100 ms; the
                // error details are discarded.
                DashboardActivity.mainHandler.postDelayed(new FragmentRunnable(next, this.quiet, this.index, this.filter), next.isVisible() ? 0L : 100L);
            }
        }
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onSuccess(Object obj) {
        // The cast throws ClassCastException for any other result type; null is accepted and
        // passed on.
        SwitchProfileList switchProfileList = (SwitchProfileList) obj;
        Iterator<Fragment> it = this.activity.pagerAdapter.fragments.iterator();
        while (it.hasNext()) {
            Fragment next = it.next();
            if (next instanceof DashboardActivity.DashboardDataListener) {
                // GatewayDeviceTaskListener posts the same runnable class with 1 in this last
                // position.
                DashboardActivity.mainHandler.postDelayed(new DashboardUiRunnable(next, this.quiet, this.index, this.filter, switchProfileList, 0), next.isVisible() ? 0L : 100L);
            }
        }
    }
}
