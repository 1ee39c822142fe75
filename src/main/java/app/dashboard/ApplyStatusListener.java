/*
 * Handles the result of a cloud call for one device category on a DeviceListFragment. On success
 * it marks the host activity as changed and reloads that category's tab. On either outcome it
 * clears the current page's refresh indicator once the host is idle. Both callbacks lock
 * DeviceListFragment.mainHandler, so they never run at the same time.
 */
package app.dashboard;

import androidx.annotation.NonNull;

import com.lorsara.telrotra.NwDashboard.DeviceListFragment;

import my.util.EzmAsyncTask;

import app.dialogs.SortDialog;

public class ApplyStatusListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final SortDialog.DeviceCategory status;
    public final DeviceListFragment host;

    public ApplyStatusListener(@NonNull final DeviceListFragment host,
                               @NonNull final SortDialog.DeviceCategory status) {
        this.host = host;
        this.status = status;
    }

    @Override
    public void onSuccess(final Object result) {
        synchronized (DeviceListFragment.mainHandler) {
            host.getHostActivity().hasChanges = true;
            // Only aps, switches, switch_exts and gateways reload a tab; e.g. switches reloads
            // just the switches tab, while any other category skips to the idle check.
            if (status == SortDialog.DeviceCategory.aps) {
                DeviceListFragment.reloadTab(host, SortDialog.DeviceCategory.aps);
            } else if (status == SortDialog.DeviceCategory.switches) {
                DeviceListFragment.reloadTab(host, SortDialog.DeviceCategory.switches);
            } else if (status == SortDialog.DeviceCategory.switch_exts) {
                DeviceListFragment.reloadTab(host, SortDialog.DeviceCategory.switch_exts);
            } else if (status == SortDialog.DeviceCategory.gateways) {
                DeviceListFragment.reloadTab(host, SortDialog.DeviceCategory.gateways);
            }
            if (host.isIdle()) {
                host.setRefreshing(host.devicePager.getCurrentItem(), false);
            }
        }
    }

    @Override
    public void onFailure(final EzmAsyncTask.EzmTaskError e) {
        synchronized (DeviceListFragment.mainHandler) {
            if (host.isIdle()) {
                host.setRefreshing(host.devicePager.getCurrentItem(), false);
            }
        }
    }
}
