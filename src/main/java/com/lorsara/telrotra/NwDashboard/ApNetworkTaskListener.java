/*
 * Receives the outcome of an asynchronous cloud task and fans it out to every pager fragment that
 * implements DashboardActivity.DashboardDataListener. For each such fragment it posts one runnable
 * on DashboardActivity.mainHandler: an ApListLoader on failure, or a FragmentApListTask that also
 * carries the ApNetworkList on success. The quiet, index and filter values given at construction
 * are copied into each runnable unchanged.
 */
package com.lorsara.telrotra.NwDashboard;

import androidx.fragment.app.Fragment;

import com.lorsara.util.ezmcloud.model.ApNetworkList;

import java.util.Iterator;

import my.util.EzmAsyncTask;

import app.dashboard.ApListLoader;
import app.dashboard.FragmentApListTask;

public final class ApNetworkTaskListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardActivity activity;
    public final boolean quiet;
    public final int index;
    public final String filter;

    public ApNetworkTaskListener(DashboardActivity dashboardActivity, boolean quiet, int index, String filter) {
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
                // Visible fragments get the runnable at once and hidden ones after 100 ms; the
                // error object itself is not passed on, only the stored request values.
                DashboardActivity.mainHandler.postDelayed(new ApListLoader(next, this.quiet, this.index, this.filter), next.isVisible() ? 0L : 100L);
            }
        }
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onSuccess(Object obj) {
        // Any result other than an ApNetworkList throws ClassCastException before any fragment is
        // touched; a null result passes the cast and reaches each runnable.
        ApNetworkList apNetworkList = (ApNetworkList) obj;
        Iterator<Fragment> it = this.activity.pagerAdapter.fragments.iterator();
        while (it.hasNext()) {
            Fragment next = it.next();
            if (next instanceof DashboardActivity.DashboardDataListener) {
                DashboardActivity.mainHandler.postDelayed(new FragmentApListTask(next, this.quiet, this.index, this.filter, apNetworkList), next.isVisible() ? 0L : 100L);
            }
        }
    }
}
