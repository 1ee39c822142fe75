/*
 * Answers every touch with the same fixed value: built with true it consumes all touches on the
 * view, with false none.
 */
package app.ui.adapter;

import android.view.MotionEvent;
import android.view.View;

public final class ConsumeTouchListener implements View.OnTouchListener {
    public final boolean consumeTouch;

    public ConsumeTouchListener(boolean consumeTouch) {
        this.consumeTouch = consumeTouch;
    }

    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        return consumeTouch;
    }

}
