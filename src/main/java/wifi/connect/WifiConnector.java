/*
 * Connects the device to a WPA2 Wi-Fi network by SSID and passphrase and reports the outcome
 * through ConnectResultListener. On Android 10+ connect adds a network suggestion and requests a
 * network with this object as the callback. On older versions it registers a WifiStateReceiver,
 * schedules a 20-second ConnectCheckTask and adds and enables a WifiConfiguration. The callbacks,
 * the receiver and the check task all report through notifyResult, which posts a
 * ConnectResultNotifier. The connecting, receiverRegistered and ssid fields are shared with the
 * receiver and the notifier.
 */
package wifi.connect;

import compat.WifiSuggestionHelper;

import android.app.Activity;
import android.content.Context;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.LinkProperties;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkRequest;
import android.net.wifi.WifiConfiguration;
import android.net.wifi.WifiManager;
import android.net.wifi.WifiNetworkSpecifier;
import android.net.wifi.WifiNetworkSuggestion;
import android.os.Build;
import android.os.Handler;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.List;

public final class WifiConnector extends ConnectivityManager.NetworkCallback {
    /**
     * Set by every constructor call to the newest connector; notifyResult does nothing while it is
     * null.
     */
    public static WifiConnector instance = null;
    public WifiManager wifiManager=null;
    public ConnectivityManager connectivityManager = null;
    public Activity activity;
    /**
     * Created with no looper argument, so it uses the looper of the thread that constructs the
     * connector. All delayed checks and notifications run there.
     */
    public final Handler handler = new Handler();
    public ConnectResultListener listener;
    public String ssid, passphrase;
    public boolean receiverRegistered = false;
    /**
     * Read only by WifiStateReceiver: when false, any CONNECTED state reached during an attempt
     * counts as success, whatever SSID it is.
     */
    public boolean strictSsidMatch;

    public WifiConnector(Activity activity) {
        this.activity = activity;
        instance = this;
        if (wifiManager != null) {
            return;
        }
        wifiManager = (WifiManager) activity.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
    }

    /**
     * On Android 10+ this is true from requestNetwork until onAvailable or onUnavailable. On older
     * versions the receiver sets it on CONNECTING and only acts on later states while it is set.
     */
    public boolean connecting;
    public WifiStateReceiver receiver;

    public static boolean isAndroid10OrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q;
    }

    public void notifyResult(boolean connected) {
        if(instance == null) {
            return;
        }


        // Results arrive 800 ms later through the handler. When a notifier calls release, the
        // handler drops every other pending notifier and the ConnectCheckTask.
        handler.postDelayed(new ConnectResultNotifier(this, connected), 800);
    }

    public boolean isConnectedTo() {
        // getSSID gives the name wrapped in double quotes, so the target is quoted before
        // comparing: ssid MyNet must match "\"MyNet\"".
        return wifiManager.getConnectionInfo().getSSID().equals("\"" + ssid + "\"");
    }

    public void release() {
        if (receiverRegistered) {
            // The flag is cleared before unregistering, so it is false even if unregisterReceiver
            // throws.
            receiverRegistered = false;
            try {
                activity.unregisterReceiver(receiver);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if(isAndroid10OrLater()) {
            if(connectivityManager != null) {
                connectivityManager.unregisterNetworkCallback(this);
            }

        }

        handler.removeCallbacksAndMessages(null);
    }

    public boolean failureReported = false;
    public void connect(String ssid, String passphrase, boolean strictSsidMatch, ConnectResultListener listener) {
        this.listener = listener;
        this.ssid = ssid;
        this.passphrase = passphrase;
        // Cleared so state left from an earlier attempt does not make the receiver act on this
        // one.
        connecting = false;
        this.strictSsidMatch = strictSsidMatch;

        // 如果已經連接上此wifi，則直接返回
        if (isConnectedTo()) {
            notifyResult(true);
            return;
        }

        boolean android10 = isAndroid10OrLater();

        if (!android10) {
            // Any receiver from an earlier attempt is unregistered before a new one replaces it,
            // so only one is registered at a time.
            if (receiverRegistered) {
                try {
                    activity.unregisterReceiver(receiver);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            receiverRegistered = true;
            receiver = new WifiStateReceiver(this);
            activity.registerReceiver(receiver, new IntentFilter("android.net.wifi.STATE_CHANGE"));
            if (!wifiManager.isWifiEnabled()) {
                wifiManager.setWifiEnabled(true);
            }

            // Timeout: after 20 s ConnectCheckTask reports success if the target SSID is
            // connected, otherwise failure.
            handler.postDelayed(new ConnectCheckTask(this, true), 20 * 1000);
        }

        if(android10) {
            ConnectivityManager.NetworkCallback networkCallback = this;
            String s = ssid;
            String p = passphrase;
            // The list is rebuilt with one suggestion, and that same suggestion is removed before
            // it is added. If adding fails the list is emptied, so forgetNetwork has nothing to
            // remove.
            suggestions.clear();
            suggestions.add(
                    new WifiNetworkSuggestion.Builder()
                            .setSsid(s)
                            .setWpa2Passphrase(p)
                            .setIsAppInteractionRequired(true).setIsHiddenSsid(true)
                            .build()
            );
            wifiManager.removeNetworkSuggestions(suggestions);
            int status = wifiManager.addNetworkSuggestions(suggestions);
            if (status != WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS)
            {
                suggestions.clear();
            }
            // Marks a pending request until onAvailable or onUnavailable clears it.
            connecting = true;
            WifiNetworkSpecifier specifier =
                    new WifiNetworkSpecifier.Builder()
                    .setSsid(s)
                    .setWpa2Passphrase(p)
                            .setIsHiddenSsid(true)
                    .build();
            NetworkRequest request =
                    new NetworkRequest.Builder()
                            .addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_NOT_RESTRICTED)
                            .addCapability(NetworkCapabilities.NET_CAPABILITY_TRUSTED)
                            .setNetworkSpecifier(specifier)
                            .build();
            // The service is looked up on first use. Later calls first unregister this callback,
            // because requesting with an already registered callback object throws
            // IllegalArgumentException.
            if(connectivityManager == null) {
                connectivityManager = (ConnectivityManager)activity.getSystemService(Context.CONNECTIVITY_SERVICE);
            } else {
                try {
                    connectivityManager.unregisterNetworkCallback(networkCallback);
                } catch (IllegalArgumentException e) {
                    // The callback was not registered.
                }
            }
            connectivityManager.requestNetwork(request, networkCallback);
            return;
        }
        // Older-version path: WifiConfiguration takes ASCII SSIDs and PSKs in double quotes, and
        // both WPA and RSN with TKIP and CCMP are allowed.
        WifiConfiguration wifiConfig = new WifiConfiguration();
        wifiConfig.SSID = "\"" + ssid + "\"";
        wifiConfig.preSharedKey = "\"" + passphrase + "\"";
        wifiConfig.hiddenSSID = true;
        wifiConfig.status = WifiConfiguration.Status.ENABLED;
        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.TKIP);
        wifiConfig.allowedGroupCiphers.set(WifiConfiguration.GroupCipher.CCMP);
        wifiConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.WPA_PSK);
        wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.TKIP);
        wifiConfig.allowedPairwiseCiphers.set(WifiConfiguration.PairwiseCipher.CCMP);
        wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.WPA);
        wifiConfig.allowedProtocols.set(WifiConfiguration.Protocol.RSN);
        if (!wifiManager.isWifiEnabled()) {
            wifiManager.setWifiEnabled(true);
        }
        int netId = wifiManager.addNetwork(wifiConfig);
        // addNetwork returns -1 on failure. That failure still reaches the listener through the
        // delayed notifier, and the receiver stays registered until then.
        if (netId==-1) {
            notifyResult(false);
            return;
        }
        // Passing true disables other networks so the device tries this one. The receiver and the
        // 20-second check then decide the result.
        wifiManager.enableNetwork(netId, true);
        wifiManager.saveConfiguration();
    }

    public final ArrayList<WifiNetworkSuggestion> suggestions = new ArrayList<>();

    /**
     * On older versions this removes the first saved network whose quoted SSID matches; if removal
     * fails it disconnects instead. On Android 10+ it removes the suggestions in the list built by
     * connect.
     */
    public void forgetNetwork(String ssid) {
        if (ssid == null) {
            return;
        }

        if(!isAndroid10OrLater()) {
            List<WifiConfiguration> list = wifiManager.getConfiguredNetworks();

            for(WifiConfiguration i: list) {
                if(i.SSID.equals("\"" + ssid + "\"")) {
                    if(!wifiManager.removeNetwork(i.networkId))
                        wifiManager.disconnect();
                    break;
                }
            }
            return;
        }
        if(wifiManager!=null) {
            WifiSuggestionHelper.removeNetworkSuggestions(wifiManager, suggestions);
        }
    }

    @Override
    public void onAvailable(Network network) {
        super.onAvailable(network);
        connecting = false;
        failureReported = false;
        notifyResult(true);
    }

    @Override
    public void onBlockedStatusChanged(@NonNull Network network, boolean blocked) {
        super.onBlockedStatusChanged(network, blocked);
    }

    @Override
    public void onCapabilitiesChanged(@NonNull Network network, @NonNull NetworkCapabilities networkCapabilities) {
        super.onCapabilitiesChanged(network, networkCapabilities);
    }

    @Override
    public void onLinkPropertiesChanged(@NonNull Network network, @NonNull LinkProperties linkProperties) {
        super.onLinkPropertiesChanged(network, linkProperties);

    }

    @Override
    public void onLosing(@NonNull Network network, int maxMsToLive) {
        super.onLosing(network, maxMsToLive);
    }

    @Override
    public void onLost(@NonNull Network network) {
        super.onLost(network);
    }

    @Override
    public void onUnavailable() {
        super.onUnavailable();
        if(!failureReported) {
            notifyResult(false);
        }
        failureReported = false;
        connecting = false;
    }

    public interface ConnectResultListener {
        void onConnectResult(boolean success);
    }
}
