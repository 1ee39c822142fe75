package app.gateway.events;

/**
 * Callbacks for the reset, save, cancel and refresh actions of a screen.
 */
public interface UiCallbacks {
    void onReset();
    void onSave();
    void onCancel();
    void onRefresh();
}
