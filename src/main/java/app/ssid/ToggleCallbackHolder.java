package app.ssid;

/**
 * Keeps the host fragment for SecurityDialog callbacks and adds no other behavior.
 */
public final class ToggleCallbackHolder implements SecurityDialog.SecurityDialogCallback {
    public final WirelessSecurityFragment host;

    public ToggleCallbackHolder(WirelessSecurityFragment host) {
        this.host = host;
    }
}
