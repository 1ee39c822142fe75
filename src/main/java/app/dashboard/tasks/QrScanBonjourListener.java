package app.dashboard.tasks;

import android.content.Intent;

import com.lorsara.telrotra.R;
import com.lorsara.telrotra.test.LocalConnection.LocalConnectionActivity;
import com.lorsara.telrotra.test.LocalConnection.LocalQrCodeScanActivity;

import my.data.BonjourDeviceInfo;
import my.util.BonjourWatcher;

/**
 * Bonjour listener used while the QR-scan screen waits for the scanned device.
 *
 * Responsibilities
 * ────────────────
 * onWatcherFound  — when the device with the scanned MAC appears, stop the
 *                   scan and open LocalConnectionActivity with its addresses.
 * onWatcherLost   — no-op.
 * onWatcherFailed — stop the scan, release the connector and tell the user.
 */
public final class QrScanBonjourListener implements BonjourWatcher.BonjourEventListener {

    /**
     * The scan screen must expose bonjourWatcher, and connector may be null; both are read on
     * every event.
     */
    public final LocalQrCodeScanActivity activity;
    public final String                  targetMac;
    public final String                  sessionKey;

    public QrScanBonjourListener(LocalQrCodeScanActivity activity,
                                 String targetMac, String sessionKey) {
        this.activity   = activity;
        this.targetMac  = targetMac;
        this.sessionKey = sessionKey;
    }

    @Override
    public void onWatcherFound(String name, BonjourDeviceInfo info) {
        // Events without info, or for a device whose MAC differs from the scanned one (compared
        // case-insensitively), are dropped before the watcher is touched.
        if (info == null || !info.macAddress.equalsIgnoreCase(targetMac)) return;

        // Ignore the event if the scan has already been stopped.
        if (activity.bonjourWatcher.isStop()) return;
        // The watcher is stopped before either outcome below, so the scan ends whether or not the
        // device reports an IPv6 address.
        activity.bonjourWatcher.stopBonjour();

        // An IPv6 address is required to continue; the IPv4 address is passed on as-is and may be
        // null.
        if (info.ip6Address == null || info.ip6Address.isEmpty()) {
            activity.setLoading(false);
            activity.showError(activity.getString(R.string.Bonjour_Error));
            return;
        }

        activity.setLoading(false);
        Intent intent = new Intent(activity, LocalConnectionActivity.class);
        intent.putExtra("PARAMS_MAC",  info.macAddress);
        intent.putExtra("PARAMS_IPV4", info.ipAddress);
        intent.putExtra("PARAMS_IPV6", info.ip6Address);
        activity.startActivity(intent);
    }

    @Override
    public void onWatcherLost(String name) { /* no-op */ }

    @Override
    public void onWatcherFailed(BonjourWatcher.BonjourWatchError error,
                               int errorCode, String message) {
        // The session's network is forgotten only when a connector exists; the error is shown
        // either way.
        activity.bonjourWatcher.stopBonjour();
        if (activity.connector != null)
            activity.connector.forgetNetwork(sessionKey);
        activity.setLoading(false);
        activity.showError(activity.getString(R.string.ConnectWiFiFailedMessage));
    }
}
