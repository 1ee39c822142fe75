/*
 * Callback told when network settings finish loading or fail to load.
 */
package app.network.settings;

public interface NetworkSettingsListener {
    void onLoaded();
    void onError();
}
