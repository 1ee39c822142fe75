/*
 * Delayed check: when it runs, success is reported only if the flag is true and the device is on
 * the target SSID at that moment.
 */
package wifi.connect;

public final class ConnectCheckTask implements Runnable {
    public final WifiConnector connector;
    public final boolean connected;

    public ConnectCheckTask(WifiConnector connector, boolean connected) {
        this.connector = connector;
        this.connected = connected;
    }

    @Override
    public void run() {
        connector.notifyResult(connected && connector.isConnectedTo());
    }
}
