/*
 * Handles the access point fetch. On success it creates a VLAN list task for the same activity and
 * then shows the device; on failure it only hides the loading indicator.
 */
package app.dashboard;

import androidx.annotation.NonNull;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;

import my.util.EzmAsyncTask;

public class DeviceApListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardDeviceDetailActivity activity;

    public DeviceApListener(@NonNull final DashboardDeviceDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(final Object result) {
        new DeviceVlanTask(activity, DashboardDeviceDetailActivity.mainHandler, new VlanListResultListener(activity));
        // The cast is unchecked, so result must be the NetworkDeviceAp that DeviceApFetchTask
        // returns.
        activity.showDevice((NetworkDeviceAp) result);
    }

    @Override
    public void onFailure(final EzmAsyncTask.EzmTaskError e) {
        activity.showLoading(false);
    }
}
