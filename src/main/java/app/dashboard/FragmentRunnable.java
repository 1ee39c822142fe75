/*
 * Reports a failed switch list load to a fragment. It casts the fragment to
 * DashboardActivity.DashboardDataListener and passes false for success and a null list, along with
 * the stored flag, page and keyword. It then turns off loading for the switch list source,
 * mirroring the success path in DashboardUiRunnable.
 */
package app.dashboard;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;

public final class FragmentRunnable implements Runnable {
    public final Fragment fragment;
    public final boolean flag;
    public final int page;
    public final String keyword;

    public FragmentRunnable(Fragment fragment, boolean flag, int page, String keyword) {
        this.fragment = fragment;
        this.flag = flag;
        this.page = page;
        this.keyword = keyword;
    }

    @Override
    public final void run() {
        Fragment fragment = this.fragment;
        boolean flag = this.flag;
        int page = this.page;
        String keyword = this.keyword;
        DashboardActivity.DashboardDataListener dashboardDataListener = (DashboardActivity.DashboardDataListener) fragment;
        dashboardDataListener.onSwitchListLoaded(false, flag, page, keyword, null, true);
        dashboardDataListener.onLoadingChanged(DashboardActivity.DataSource.SwitchExtList_Api, false);
    }
}
