/*
 * Routes a cloud task's result for switch profiles to every pager fragment implementing
 * DashboardActivity.DashboardDataListener, posting one runnable per fragment on
 * DashboardActivity.mainHandler. On failure each fragment gets a SwitchListLoader built from
 * quiet, index and filter; on success each gets a SwitchProfileListLoader that also carries the
 * SwitchProfileList.
 */
package com.lorsara.telrotra.NwDashboard;

import androidx.fragment.app.Fragment;

import com.lorsara.util.ezmcloud.model.SwitchProfileList;

import java.util.Iterator;

import my.util.EzmAsyncTask;

import app.dashboard.SwitchListLoader;
import app.dashboard.SwitchProfileListLoader;

public final class SwitchProfileRefreshListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardActivity activity;
    public final boolean quiet;
    public final int index;
    public final String filter;

    public SwitchProfileRefreshListener(DashboardActivity dashboardActivity, boolean quiet, int index, String filter) {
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
                // The delay is 0 for a visible fragment and 100 ms otherwise; the error argument
                // is not forwarded.
                DashboardActivity.mainHandler.postDelayed(new SwitchListLoader(next, this.quiet, this.index, this.filter), next.isVisible() ? 0L : 100L);
            }
        }
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onSuccess(Object obj) {
        // A result that is not a SwitchProfileList throws ClassCastException before any fragment
        // is touched; null passes through.
        SwitchProfileList switchProfileList = (SwitchProfileList) obj;
        Iterator<Fragment> it = this.activity.pagerAdapter.fragments.iterator();
        while (it.hasNext()) {
            Fragment next = it.next();
            if (next instanceof DashboardActivity.DashboardDataListener) {
                // SwitchProfileTaskListener handles the same list type but posts
                // DashboardUiRunnable instead.
                DashboardActivity.mainHandler.postDelayed(new SwitchProfileListLoader(next, this.quiet, this.index, this.filter, switchProfileList), next.isVisible() ? 0L : 100L);
            }
        }
    }
}
