/*
 * Dialog key listener that swallows the back key, so pressing back cannot dismiss the dialog;
 * every other key is left unhandled.
 */
package app.dashboard;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class BackKeyListener implements DialogInterface.OnKeyListener {
    @Override
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent keyEvent) {
        // consume the back key
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Returning true marks the back event as handled, which stops the dialog's default
            // dismiss.
            return true;
        }
        return false;
    }
}
