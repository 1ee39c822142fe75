/*
 * Outcomes of a settings screen, passed to NetworkSettingsHost.notifyResult.
 */
package app.network.settings;

public enum SaveResult {
    Success,
    Delete,
    Done,
    BackAndUpdate,
    Cancel,
    Edit,

    None,
}
