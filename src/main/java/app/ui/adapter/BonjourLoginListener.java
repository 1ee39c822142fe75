/*
 * Handles Bonjour discovery events for a pending login. It holds the credentials and login options
 * given at construction until a device turns up. The first device found while the owner's watcher
 * is still running stops the watcher, points the global API base URL at that device, and starts
 * the account sign-in with the stored values. A watcher failure stops discovery, reports a Bonjour
 * error with a localized message and ends the loading state.
 */
package app.ui.adapter;

import com.lorsara.telrotra.R;

import config.ApiConfig;

import my.data.BonjourDeviceInfo;
import my.util.BonjourWatcher;
import my.util.EzmConfigs;

public final class BonjourLoginListener implements BonjourWatcher.BonjourEventListener {

    public final String username;
    public final String ssid;
    public final String password;
    public final LoginViewModel owner;
    public final boolean autoLogin;
    public final EzmConfigs.LoginTarget loginTarget;
    public final String serialNumber;

    /**
     * The positional parameters are assigned as s to ssid, p to password and u to username.
     */
    public BonjourLoginListener(String s, String p,
                         String u, String serialNumber, LoginViewModel vm,
                         EzmConfigs.LoginTarget loginTarget,
                         boolean autoLogin) {
        this.owner = vm;
        this.ssid = s;
        this.password = p;
        this.autoLogin = autoLogin;
        this.username = u;
        this.serialNumber = serialNumber;
        this.loginTarget = loginTarget;
    }

    @Override
    public final void onWatcherFound(String tag, BonjourDeviceInfo device) {
        // got DeviceInfo, stop Bonjour and start login
        if(device != null && !owner.bonjourWatcher.isStop()) {
            // The watcher is stopped before the sign-in starts, so a later found event fails the
            // isStop check and cannot start a second sign-in.
            owner.bonjourWatcher.stopBonjour();

            // point the API base URL at the discovered device
            ApiConfig.baseUrl = "http://MINICLOUD_URL/api/v1".replace("MINICLOUD_URL", device.ipAddress + ":" + (device.port == 80 ? 8080 : device.port));

            owner.accountSignin(ssid, password, autoLogin, username, serialNumber, loginTarget);
        }
    }

    /**
     * Losing a device after discovery is ignored.
     */
    @Override
    public final void onWatcherLost(String name) {
    }

    @Override
    public final void onWatcherFailed(BonjourWatcher.BonjourWatchError err, int senaoCode, String desc) {
        owner.bonjourWatcher.stopBonjour();

        // report error too.
        owner.reportError(LoginViewModel.ErrorKind.BONJOUR_ERROR, owner.getApplication().getString(R.string.ConnectWiFiFailedMessage), 0);
        owner.setLoading(false);
    }
}
