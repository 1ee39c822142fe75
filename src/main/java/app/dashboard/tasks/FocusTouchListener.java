package app.dashboard.tasks;

import android.view.MotionEvent;
import android.view.View;

/**
 * Touch listener for text fields of the VLAN setting screen
 * ({@code kind == 0}) and the network site screen (any other kind).
 * Both variants behave the same: a down/up gesture on an unfocused
 * field is consumed, and the field takes focus on ACTION_UP.
 */
public final class FocusTouchListener implements View.OnTouchListener {
    public final int kind;

    public FocusTouchListener(int kind) {
        this.kind = kind;
    }

    /**
     * kind is stored but never read, so both screens behave the same.
     */
    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // A focused field, or any action other than DOWN or UP (such as MOVE), returns false and
        // gets the view's normal handling.
        if (v.isFocused() || (event.getAction() != MotionEvent.ACTION_DOWN
                && event.getAction() != MotionEvent.ACTION_UP)) {
            return false;
        }
        // Consume the gesture; focus the field only on ACTION_UP.
        if (event.getAction() == MotionEvent.ACTION_UP) {
            v.requestFocus();
        }
        return true;
    }
}
