package listeners;

import android.widget.CompoundButton;

/**
 * Checked-change listener of a data-binding layout: hands each change on to its binding.
 */
public final class CheckChangeHandler implements CompoundButton.OnCheckedChangeListener {
    public interface CheckChangeCallback {
        // The bindings that use this handler bind no expression to the change.
        default void onCheckedChanged(CompoundButton button, boolean checked) {
        }
    }

    final CheckChangeCallback callback;

    public CheckChangeHandler(CheckChangeCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean checked) {
        callback.onCheckedChanged(button, checked);
    }
}
