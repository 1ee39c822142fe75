/*
 * Closes the Dialog held in the wrapped VlanEditDialog's dialog field when the back key arrives
 * and reports that key as handled. Every other key returns false, so the Dialog's normal key
 * handling still runs.
 */
package app.listeners2;

import android.content.DialogInterface;
import android.view.KeyEvent;

import com.lorsara.telrotra.NwDashboard.switchdetail.VlanEditDialog;

public final class DialogKeyListener implements DialogInterface.OnKeyListener {
    public final VlanEditDialog dialog;

    public DialogKeyListener(VlanEditDialog dialog) {
        this.dialog = dialog;
    }

    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        VlanEditDialog dialog = this.dialog;
        boolean z = false;
        // Back key closes the dialog.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dialog.dismiss();
            // Returning true marks the back key as consumed, so the Dialog's own back handling
            // does not also run.
            z = true;
        } else {
            return false;
        }
        return z;
    }
}
