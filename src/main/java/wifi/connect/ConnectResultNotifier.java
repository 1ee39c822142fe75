/*
 * Delivers a connection result to the listener after cleanup. On Android 10+ release runs only on
 * failure, and the listener is always called. On older versions the result is dropped if the
 * broadcast receiver is no longer registered.
 */
package wifi.connect;

public final class ConnectResultNotifier implements Runnable {
    public final WifiConnector connector;
    public final boolean connected;

    public ConnectResultNotifier(WifiConnector connector, boolean connected) {
        this.connector = connector;
        this.connected = connected;
    }

    @Override
    public void run() {
        if(WifiConnector.isAndroid10OrLater()) {
            // On Android 10+ the network callback stays registered after a successful connection
            if (!connected) {
                connector.release();
            }

        } else {
            if(!connector.receiverRegistered) {
                return;
            }
            // release clears receiverRegistered and removes pending handler messages, so a later
            // notifier on these versions returns early.
            connector.release();
        }
        connector.listener.onConnectResult(connected);
    }
}
