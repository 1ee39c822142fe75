package connectivity;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;

import app.dashboard.DeviceDetailTaskListener;
import app.dashboard.DeviceStatusTask;
import my.util.EzmUtils;

/**
 * Confirm button of the device screen's "remove from network" dialog (kind 1: the AP screen): removes the
 * device from the network; on success the screen closes with a changed result.
 */
public final class RemoveNetworkListener implements View.OnClickListener {
    public final int kind;
    public final DashboardDeviceDetailActivity activity;
    public final String networkId;
    public final String deviceId;

    public RemoveNetworkListener(int kind, DashboardDeviceDetailActivity activity, String networkId, String deviceId) {
        this.kind = kind;
        this.activity = activity;
        this.networkId = networkId;
        this.deviceId = deviceId;
    }

    @Override
    public final void onClick(View view) {
        EzmUtils.hideKeyboard(activity, activity.getCurrentFocus());
        activity.showLoading(true);
        // The task starts on construction.
        new DeviceStatusTask(activity, DashboardDeviceDetailActivity.mainHandler, new DeviceDetailTaskListener(activity), deviceId, networkId);
        activity.dialog.dismiss();
    }
}
