/*
 * Hands a loaded AP list to a fragment when run, typically after being posted to a thread. The
 * fragment must implement DashboardDataListener, or the cast in run throws ClassCastException.
 */
package app.dashboard;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.util.ezmcloud.model.ApNetworkList;

public final class FragmentApListTask implements Runnable {
    public final Fragment fragment;
    public final boolean reloadFlag;
    public final int apIndex;
    public final String networkName;
    public final ApNetworkList apList;

    public FragmentApListTask(Fragment fragment, boolean flag, int index, String name, ApNetworkList apList) {
        this.fragment = fragment;
        this.reloadFlag = flag;
        this.apIndex = index;
        this.networkName = name;
        this.apList = apList;
    }

    @Override // java.lang.Runnable
    public final void run() {
        DashboardActivity.DashboardDataListener listener = (DashboardActivity.DashboardDataListener) this.fragment;
        boolean flag = this.reloadFlag;
        // Success is always reported as true; the flag, index, name and list are passed on
        // unchanged from construction.
        listener.onApListLoaded(true, flag, this.apIndex, this.networkName, this.apList);
        // The ApList_Api loading state is cleared only after the data is delivered, so the
        // listener has the list before it hides its loading indicator.
        listener.onLoadingChanged(DashboardActivity.DataSource.ApList_Api, false);
    }
}
