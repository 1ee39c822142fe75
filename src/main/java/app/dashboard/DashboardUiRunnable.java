package app.dashboard;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.util.ezmcloud.model.Empty;
import com.lorsara.util.ezmcloud.model.GatewayDeviceList;
import com.lorsara.util.ezmcloud.model.SwitchProfileList;

/**
 * Delivers a loaded list to a dashboard fragment: kind 0 sends switch profiles, and any other kind
 * sends the gateway list. fragment must implement DashboardDataListener, and result must be of the
 * matching type.
 */
public final class DashboardUiRunnable implements Runnable {
    public final int kind;
    public final Fragment fragment;
    public final boolean flag;
    public final int page;
    public final String keyword;
    public final Empty result;

    public DashboardUiRunnable(Fragment fragment, boolean z, int i, String str, Empty empty, int i2) {
        this.kind = i2;
        this.fragment = fragment;
        this.flag = z;
        this.page = i;
        this.keyword = str;
        this.result = empty;
    }

    @Override
    public final void run() {
        // The gateway branch does not use flag.
        if (this.kind != 0) {
            Fragment fragment = this.fragment;
            int i = this.page;
            String str = this.keyword;
            GatewayDeviceList gatewayDeviceList = (GatewayDeviceList) this.result;
            DashboardActivity.DashboardDataListener dashboardDataListener = (DashboardActivity.DashboardDataListener) fragment;
            dashboardDataListener.onGatewayListLoaded(true, i, str, gatewayDeviceList);
            dashboardDataListener.onLoadingChanged(DashboardActivity.DataSource.GatewayList_Api, false);
            return;
        }
        Fragment fragment2 = this.fragment;
        boolean z = this.flag;
        int i2 = this.page;
        String str2 = this.keyword;
        SwitchProfileList switchProfileList = (SwitchProfileList) this.result;
        DashboardActivity.DashboardDataListener dashboardDataListener2 = (DashboardActivity.DashboardDataListener) fragment2;
        // The data is delivered before onTabChanged is reported.
        dashboardDataListener2.onSwitchListLoaded(true, z, i2, str2, switchProfileList, true);
        dashboardDataListener2.onLoadingChanged(DashboardActivity.DataSource.SwitchExtList_Api, false);
    }
}
