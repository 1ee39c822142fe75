package app.dashboard;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;

/**
 * Reports a failed AP list load to the fragment; the fragment must implement DashboardDataListener
 * or run throws ClassCastException.
 */
public final class ApListLoader implements Runnable {
    public final boolean flag;
    public final int index;
    public final String name;
    public final Fragment fragment;

    public ApListLoader(Fragment fragment, boolean z, int i, String str) {
        this.fragment = fragment;
        this.flag = z;
        this.index = i;
        this.name = str;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        boolean z = this.flag;
        int i = this.index;
        String str = this.name;

        // The failure result goes out first, with null data, and only then is the ApList_Api
        // loading state cleared.
        DashboardActivity.DashboardDataListener listener = ((DashboardActivity.DashboardDataListener)fragment);
        listener.onApListLoaded(false, z, i, str, null);
        listener.onLoadingChanged(DashboardActivity.DataSource.ApList_Api, false);
    }
}
