/*
 * Reacts to Bonjour discovery while resetting a device from DashboardDeviceDetailActivity. When
 * watching fails, it stops the watcher, forgets the Wi-Fi network for the stored MAC and shows an
 * error. When the device being shown is found, it stops the watcher and queues one ResetDeviceTask
 * on the activity. That task targets the device's IPv6 address and carries the md5Hex value of the
 * upper-cased device MAC. ResetDeviceTask.setFinish later removes the task from pendingTasks
 * again.
 */
package app.dashboard;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.telrotra.R;

import my.data.BonjourDeviceInfo;
import my.util.BonjourWatcher;
import wifi.connect.WifiConnector;

public final class BonjourResetListener implements BonjourWatcher.BonjourEventListener {
    public final DashboardDeviceDetailActivity activity;
    /**
     * MAC whose Wi-Fi network is forgotten and which becomes the tag of ResetResultListener; it is
     * kept apart from activity.device.mac, which is used for matching.
     */
    public final String mac;

    public BonjourResetListener(DashboardDeviceDetailActivity dashboardDeviceDetailActivity, String mac) {
        this.activity = dashboardDeviceDetailActivity;
        this.mac = mac;
    }

    @Override // my.util.BonjourWatcher.BonjourEventListener
    public final void onWatcherFailed(BonjourWatcher.BonjourWatchError bonjourWatchError, int i, String str) {
        // Stop first so no more discovery events arrive after the failure has been reported.
        this.activity.bonjourWatcher.stopBonjour();
        WifiConnector wifiConnector = this.activity.deviceConnector;
        if (wifiConnector != null) {
            wifiConnector.forgetNetwork(this.mac);
        }
        this.activity.showLoading(false);
        DashboardDeviceDetailActivity dashboardDeviceDetailActivity = this.activity;
        dashboardDeviceDetailActivity.showErrorDialog(dashboardDeviceDetailActivity.getString(R.string.ConnectWiFiFailedMessage), null);
    }

    @Override // my.util.BonjourWatcher.BonjourEventListener
    public final void onWatcherFound(String str, BonjourDeviceInfo bonjourDeviceInfo) {
        // Events for other devices are ignored; MACs are compared case-insensitively, so "aa:bb"
        // matches "AA:BB".
        if (bonjourDeviceInfo.macAddress.equalsIgnoreCase(this.activity.device.mac)) {
            // Once the watcher is stopped, later found events for the same device do nothing, so
            // at most one reset is queued per watch.
            if (this.activity.bonjourWatcher.isStop()) {
                return;
            }
            this.activity.bonjourWatcher.stopBonjour();
            String ip6Address = bonjourDeviceInfo.ip6Address;
            DashboardDeviceDetailActivity dashboardDeviceDetailActivity = this.activity;
            String md5Hex = dashboardDeviceDetailActivity.md5Hex(dashboardDeviceDetailActivity.device.mac.toUpperCase());
            // Without an IPv6 address or a token there is nothing to send, so the error dialog is
            // shown and no task is created.
            if (ip6Address == null || ip6Address.isEmpty() || md5Hex.isEmpty()) {
                this.activity.showErrorDialog("some thing wrong, reset the device failed.", null);
                return;
            }
            DashboardDeviceDetailActivity dashboardDeviceDetailActivity2 = this.activity;
            String mac = this.mac;
            // If a task is already pending, nothing is queued and no dialog is shown.
            if (dashboardDeviceDetailActivity2.hasNoPendingTasks()) {
                ResetDeviceTask resetDeviceTask = new ResetDeviceTask(dashboardDeviceDetailActivity2, DashboardDeviceDetailActivity.mainHandler, new ResetResultListener(dashboardDeviceDetailActivity2, mac), ip6Address, md5Hex);
                dashboardDeviceDetailActivity2.showLoading(true);
                // pendingTasks is guarded by its own monitor, the same lock
                // ResetDeviceTask.setFinish takes when it removes itself.
                synchronized (dashboardDeviceDetailActivity2.pendingTasks) {
                    dashboardDeviceDetailActivity2.pendingTasks.add(resetDeviceTask);
                }
            }
        }
    }

    @Override // my.util.BonjourWatcher.BonjourEventListener
    public final void onWatcherLost(String str) {
    }
}
