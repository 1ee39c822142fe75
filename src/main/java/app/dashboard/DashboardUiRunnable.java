/*
 * Delivers a finished list load to a fragment, choosing the gateway list or the switch list by
 * kind. Both paths cast the fragment to DashboardActivity.DashboardDataListener and the stored
 * result to the list type of that path. They then report a successful load with the page and
 * keyword, and switch off the loading state for the matching data source.
 */
package app.dashboard;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.util.ezmcloud.model.Empty;
import com.lorsara.util.ezmcloud.model.GatewayDeviceList;
import com.lorsara.util.ezmcloud.model.SwitchProfileList;

public final class DashboardUiRunnable implements Runnable {
    public final int kind;
    public final Fragment fragment;
    public final boolean flag;
    public final int page;
    public final String keyword;
    public final Empty result;

    public DashboardUiRunnable(Fragment fragment, boolean flag, int page, String keyword, Empty empty, int kind) {
        this.kind = kind;
        this.fragment = fragment;
        this.flag = flag;
        this.page = page;
        this.keyword = keyword;
        this.result = empty;
    }

    @Override
    public final void run() {
        // Any nonzero kind takes the gateway path, which passes no flag to the listener; zero
        // takes the switch path below.
        if (this.kind != 0) {
            Fragment fragment = this.fragment;
            int page = this.page;
            String keyword = this.keyword;
            GatewayDeviceList gatewayDeviceList = (GatewayDeviceList) this.result;
            DashboardActivity.DashboardDataListener dashboardDataListener = (DashboardActivity.DashboardDataListener) fragment;
            dashboardDataListener.onGatewayListLoaded(true, page, keyword, gatewayDeviceList);
            dashboardDataListener.onLoadingChanged(DashboardActivity.DataSource.GatewayList_Api, false);
            return;
        }
        Fragment fragment = this.fragment;
        boolean flag = this.flag;
        int page = this.page;
        String keyword = this.keyword;
        // Here result must be a SwitchProfileList, or the cast throws ClassCastException.
        SwitchProfileList switchProfileList = (SwitchProfileList) this.result;
        DashboardActivity.DashboardDataListener dashboardDataListener = (DashboardActivity.DashboardDataListener) fragment;
        dashboardDataListener.onSwitchListLoaded(true, flag, page, keyword, switchProfileList, true);
        dashboardDataListener.onLoadingChanged(DashboardActivity.DataSource.SwitchExtList_Api, false);
    }
}
