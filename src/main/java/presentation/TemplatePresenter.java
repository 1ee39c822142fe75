package presentation;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;

import my.util.EzmResultList;

/**
 * Posted by DashboardActivity.loadSsids for each pager fragment. 1: hands the loaded SSID list to
 * the fragment and ends its SSID loading state.
 */
public final class TemplatePresenter implements Runnable {

    public final int kind;
    public final Fragment fragment;
    public final String ssid;
    public final EzmResultList result;

    public TemplatePresenter(int kind, Fragment fragment, String ssid, EzmResultList result) {
        this.kind = kind;
        this.fragment = fragment;
        this.ssid = ssid;
        this.result = result;
    }

    @Override
    public final void run() {
        if (kind == 1) {
            DashboardActivity.DataListener listener = (DashboardActivity.DataListener) fragment;
            listener.onSsidListLoaded(ssid, result == null ? null : result.list, result != null);
            listener.onLoadingChanged(DashboardActivity.DataSource.SsidList_Api, false);
        }
    }
}
