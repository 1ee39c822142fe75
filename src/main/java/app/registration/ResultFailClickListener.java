package app.registration;

import android.view.View;

/**
 * Attaching this listener marks the view clickable while doing nothing.
 */
public final class ResultFailClickListener implements View.OnClickListener {
    public ResultFailClickListener() {
    }

    // Clicks are consumed without any action.
    @Override
    public final void onClick(View view) {
    }
}
