package app.gateway.events;

/**
 * Callbacks for the reset, save, cancel and refresh actions of a screen.
 */
public interface UiCallbacks {
    default void onReset() {}
    void onSave();
    void onCancel();
    void onRefresh();

    // The pages name their own save / add actions under these names; only the page's own one runs.
    default void saveChanges() {}
    default void onApply() {}
    default void onReload() {}
    default void onClose() {}

    // The gateway activity's dispatchers: Apply (and the unsaved dialog's Save) and Add.
    default void onActionClick() { onSave(); }
    default void saveSettings() { onActionClick(); }
    default void onSaveClicked() { onCancel(); }
    default void navigateBack() {}
    default void onLeave() {}
}
