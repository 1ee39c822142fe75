/*
 * Receives the result of an SsidDetailTask for an SsidListFragment. A success reloads the list
 * through refreshList(null); a failure only turns the fragment's loading state off and leaves the
 * list as it was.
 */
package app.dashboard;

import com.lorsara.telrotra.NwDashboard.SsidListFragment;

import my.util.EzmAsyncTask;

public final class SsidDetailResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final SsidListFragment fragment;

    public SsidDetailResultListener(SsidListFragment ssidListFragment) {
        this.fragment = ssidListFragment;
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onSuccess(Object obj) {
        SsidListFragment ssidListFragment = this.fragment;
        int i = SsidListFragment.DEFAULT_FLAG;
        ssidListFragment.refreshList(null);
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        this.fragment.setLoading(false);
    }
}
