/*
 * A two-method callback for confirming or dismissing an SSID action.
 */
package app.ssid;

public interface SsidActionCallback {

    void onConfirm();

    void onDismiss();
}
