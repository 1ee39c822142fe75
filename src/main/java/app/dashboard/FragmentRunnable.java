package app.dashboard;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;

/**
 * Reports the switch profile update with false and a null list, then the tab change. fragment must
 * implement DashboardDataListener.
 */
public final class FragmentRunnable implements Runnable {
    public final Fragment fragment;
    public final boolean flag;
    public final int page;
    public final String keyword;

    public FragmentRunnable(Fragment fragment, boolean z, int i, String str) {
        this.fragment = fragment;
        this.flag = z;
        this.page = i;
        this.keyword = str;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        boolean z = this.flag;
        int i = this.page;
        String str = this.keyword;
        DashboardActivity.DashboardDataListener dashboardDataListener = (DashboardActivity.DashboardDataListener) fragment;
        dashboardDataListener.onSwitchListLoaded(false, z, i, str, null, true);
        dashboardDataListener.onLoadingChanged(DashboardActivity.DataSource.SwitchExtList_Api, false);
    }
}
