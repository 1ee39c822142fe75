/*
 * Navigation outcomes that a registration page reports to its host through
 * RegisterCallbacks.navigate.
 */
package app.registration;

public enum RegisterNavAction {
    Next,
    Fail,
    ResetData,
    None,
    Cancel,
    BackToBegin,
    GoCreateNetwork
}
