/*
 * Closes the IGMP VLAN dialog on the back key and reports the key as handled; other keys return
 * false so the dialog's default handling runs. The key action is not checked, so both key down and
 * key up reach dismiss.
 */
package app.ui.popup;

import android.content.DialogInterface;
import android.view.KeyEvent;

public final class VlanDialogKeyListener implements DialogInterface.OnKeyListener {
    public final IgmpVlanDialog dialog;

    @Override // android.content.DialogInterface.OnKeyListener
    public final boolean onKey(DialogInterface dialogInterface, int keyCode, KeyEvent event) {
        boolean handled = false;
        IgmpVlanDialog dialog = this.dialog;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            dialog.dialog.dismiss();
            handled = true;
        }
        return handled;
    }

    public VlanDialogKeyListener(IgmpVlanDialog dialog) {
        this.dialog = dialog;
    }
}
