/*
 * Events a settings screen reacts to, posted through NetworkSettingsViewModel.postEvent.
 */
package app.network.settings;

public enum SettingsEvent {
    ShowCompleted,
    BackAndUpdate,
    ShowUnSaved,
    OnDataChanged,
    Deleted,
    ShowAdd,
    HideButton,

    None
}
