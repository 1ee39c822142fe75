package app.listener;

import android.view.View;

/**
 * Focus-change listener of a data-binding layout: hands each change on to its binding.
 */
public final class FocusHandler implements View.OnFocusChangeListener {
    public interface FocusCallback {
        // The bindings that use this handler bind no expression to the change.
        default void onFocusChange(View view, boolean hasFocus) {
        }
    }

    final FocusCallback callback;

    public FocusHandler(FocusCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        callback.onFocusChange(view, hasFocus);
    }
}
