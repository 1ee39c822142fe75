/*
 * Runnable that tells a dashboard fragment an access-point list load failed. It passes the stored
 * flag, index and name through with no list, then clears the AP-list loading state.
 */
package app.dashboard;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;

public final class ApListLoader implements Runnable {
    public final boolean flag;
    public final int index;
    public final String name;
    public final Fragment fragment;

    public ApListLoader(Fragment fragment, boolean flag, int index, String name) {
        this.fragment = fragment;
        this.flag = flag;
        this.index = index;
        this.name = name;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        boolean flag = this.flag;
        int index = this.index;
        String name = this.name;

        // The fragment must implement DashboardDataListener, or this cast throws
        // ClassCastException.
        DashboardActivity.DashboardDataListener listener = ((DashboardActivity.DashboardDataListener)fragment);
        listener.onApListLoaded(false, flag, index, name, null);
        listener.onLoadingChanged(DashboardActivity.DataSource.ApList_Api, false);
    }
}
