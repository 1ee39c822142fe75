/*
 * Broadcast receiver registered by WifiConnector.connect on versions before Android 10; it turns
 * Wi-Fi state-change broadcasts into a connection result. CONNECTING sets the connector's
 * connecting flag, and DISCONNECTED or CONNECTED count only while that flag is set. Other states
 * are ignored. DISCONNECTED reports failure, and CONNECTED clears the flag, deletes other saved
 * networks and reports success, subject to strictSsidMatch.
 */
package wifi.connect;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.NetworkInfo;
import android.net.wifi.WifiConfiguration;
import android.util.Log;

public final class WifiStateReceiver extends BroadcastReceiver {
    public final WifiConnector connector;

    public WifiStateReceiver(WifiConnector connector) {
        this.connector = connector;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if ("android.net.wifi.STATE_CHANGE".equals(intent.getAction())) {
            // If the broadcast carries no networkInfo extra, the log line below throws
            // NullPointerException.
            NetworkInfo networkInfo = intent.getParcelableExtra("networkInfo");
            Log.d("MyWifiConnectService", "--NetworkDetailedState--" + networkInfo.getDetailedState().toString());
            //令外一個Log顯示
            Log.d("MyWifiConnectService", "--NetworkInfo--"+networkInfo.toString());
            NetworkInfo.State state = android.net.NetworkInfo.State.DISCONNECTED;
            boolean connected = false;
            // A disconnect outside an attempt is ignored. During one, connected stays false and
            // failure is reported.
            if (state == networkInfo.getState()){
                if(!connector.connecting) {
                    return;
                } else {
                    Log.d("MyWifiConnectService", "wifi disconnected.");
                }
            } else if (android.net.NetworkInfo.State.CONNECTING == networkInfo.getState()) {
                connector.connecting = true;
                Log.d("MyWifiConnectService", "wifi connecting");
                return;
            } else if (android.net.NetworkInfo.State.CONNECTED == networkInfo.getState()) {
                if(!connector.connecting) {
                    return;
                }
                connector.connecting = false;
                Log.d("MyWifiConnectService", "wifi connected.");
                // Keep only the target network among the configured ones
                for (WifiConfiguration con : connector.wifiManager.getConfiguredNetworks()) {
                    if(!con.SSID.equals("\"" + connector.ssid + "\"")) {
                        connector.wifiManager.removeNetwork(con.networkId);
                    }
                }
                // With strictSsidMatch false, any connection counts as success. With it true and
                // target Lab, the current SSID must equal "\"Lab\"", otherwise failure is
                // reported.
                connected = !connector.strictSsidMatch || connector.wifiManager.getConnectionInfo().getSSID().equals("\"" + connector.ssid + "\"");
            } else {
                return;
            }

            connector.notifyResult(connected);
        }
    }
}
