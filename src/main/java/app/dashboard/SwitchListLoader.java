/*
 * Runnable that tells a dashboard fragment a switch list load failed. It forwards the stored flag,
 * index and name with no list, then clears the switch-list loading state.
 */
package app.dashboard;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;

public final class SwitchListLoader implements Runnable {
    public final boolean flag;
    public final int index;
    public final String name;
    public final Fragment fragment;

    public SwitchListLoader(Fragment fragment, boolean flag, int index, String name) {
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
        DashboardActivity.DashboardDataListener listener = ((DashboardActivity.DashboardDataListener)fragment);
        // This matches SwitchProfileListLoader's call, except that one reports success with a list
        // instead of false and null.
        listener.onSwitchListLoaded(false, flag, index, name, null, false);
        listener.onLoadingChanged(DashboardActivity.DataSource.SwitchList_Api, false);
    }
}
