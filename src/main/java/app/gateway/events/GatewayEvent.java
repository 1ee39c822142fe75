/*
 * Outcomes and page actions that pages pass to SettingsView.onResult.
 */
package app.gateway.events;

public enum GatewayEvent {
    Success,
    SuccessAndStay,
    BackAndUpdate,
    NextPageConfirm,
    Cancel,
    OnDataChanged,
    OnDataChangedTemp,
    ShowAdd,
    None
}
