package app.registration;

import android.view.View;

/**
 * Attaching this listener marks the view clickable while doing nothing.
 */
public final class LedIndicatorClickListener implements View.OnClickListener {
    public LedIndicatorClickListener() {
    }

    // Clicks are consumed without any action.
    @Override
    public final void onClick(View view) {
    }
}
