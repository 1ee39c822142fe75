/*
 * Background task that deletes one SSID profile, the entry at index in the fragment's ssidList,
 * and returns the response text to its SsidDetailResultListener. The org, hv and network ids come
 * from the fragment's host DashboardActivity; setFinish does nothing.
 */
package app.dashboard;

import android.os.Handler;

import base.BaseFragment;
import cloud.ellazo.FitCloudApi;
import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.SsidListFragment;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class SsidDetailTask extends EzmAsyncTask {
    public final SsidListFragment fragment;
    public final int index;

    public SsidDetailTask(SsidDetailResultListener ssidDetailResultListener, SsidListFragment ssidListFragment, int index, Handler handler) {
        super(handler, ssidDetailResultListener);
        this.fragment = ssidListFragment;
        this.index = index;
    }

    @Override // my.util.EzmAsyncTask
    public final Object getResult() {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        BaseFragment baseFragment = this.fragment;
        int i = SsidListFragment.DEFAULT_FLAG;
        // The host is looked up once for each id; if the fragment has no host activity, that id is
        // sent as null.
        DashboardActivity dashboardActivity = (DashboardActivity) baseFragment.getHostActivity();
        String str2 = dashboardActivity != null ? dashboardActivity.orgId : null;
        DashboardActivity dashboardActivity2 = this.fragment.getHostActivity();
        String str3 = dashboardActivity2 != null ? dashboardActivity2.hvId : null;
        DashboardActivity dashboardActivity3 = this.fragment.getHostActivity();
        // index is read against ssidList when the task runs, not when it was made, so the list
        // must still hold that entry or get throws IndexOutOfBoundsException.
        String deleteSsidProfile = ezmClient.deleteSsidProfile(str2, str3, dashboardActivity3 != null ? dashboardActivity3.networkId : null, this.fragment.ssidList.get(this.index).id).toString();
        return deleteSsidProfile;
    }

    @Override // my.util.EzmAsyncTask
    public final void setFinish() {
    }
}
