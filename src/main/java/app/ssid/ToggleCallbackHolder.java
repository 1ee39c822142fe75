/*
 * Serves as the SecurityDialog callback and keeps the security settings activity in host.
 */
package app.ssid;

public final class ToggleCallbackHolder implements SecurityDialog.SecurityDialogCallback {
    public final SecuritySettingsActivity host;

    public ToggleCallbackHolder(SecuritySettingsActivity host) {
        this.host = host;
    }
}
