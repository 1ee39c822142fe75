/*
 * Runnable that hands a loaded SwitchProfileList to a dashboard fragment as a successful
 * switch-list load, then clears the switch-list loading state. The fragment must implement
 * DashboardDataListener, or the cast throws ClassCastException.
 */
package app.dashboard;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.util.ezmcloud.model.SwitchProfileList;

public final class SwitchProfileListLoader implements Runnable {
    public final boolean flag;
    public final int index;
    public final String name;
    public final SwitchProfileList list;
    public final Fragment fragment;

    public SwitchProfileListLoader(Fragment fragment, boolean flag, int index, String name, SwitchProfileList list) {
        this.fragment = fragment;
        this.flag = flag;
        this.index = index;
        this.name = name;
        this.list = list;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        boolean flag = this.flag;
        int index = this.index;
        String name = this.name;
        SwitchProfileList list = this.list;

        DashboardActivity.DashboardDataListener listener = ((DashboardActivity.DashboardDataListener)fragment);
        // Loading is turned off only after the list is handed over, so the fragment gets the data
        // before the loading change.
        listener.onSwitchListLoaded(true, flag, index, name, list, false);
        listener.onLoadingChanged(DashboardActivity.DataSource.SwitchList_Api, false);
    }
}
