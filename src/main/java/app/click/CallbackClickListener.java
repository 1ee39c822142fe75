/*
 * Routes a dialog button click by kind. Each branch reads the dialog from owner, hands its values
 * to the callback held in target, then dismisses the dialog. Any other kind does nothing.
 */
package app.click;

import android.view.View;

import app.dialogs.RadioOptionDialog;

import java.util.ArrayList;

/** Click dispatcher of the option dialogs; kind 7: RadioOptionDialog's positive button hands the checked rows on. */
public final class CallbackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object owner;

    public CallbackClickListener(int kind, Object target, Object owner) {
        this.kind = kind;
        this.target = target;
        this.owner = owner;
    }

    @Override
    public final void onClick(View view) {
        if (this.kind == 7) {
            RadioOptionDialog dialog = (RadioOptionDialog) this.owner;
            ArrayList selected = new ArrayList();
            // checkedPositions holds row indexes. Each index is looked up in the adapter's current
            // list, so selected receives the row items in the iteration order of checkedPositions.
            for (Object position : dialog.adapter.checkedPositions) {
                selected.add(dialog.adapter.getCurrentList().get((Integer) position));
            }
            ((RadioOptionDialog.RadioOptionCallback) this.target).onOptionsSelected(selected);
            // The dialog is dismissed only after the callback returns.
            dialog.dialog.dismiss();
        } else if (this.kind == 9) {
            // Kind 9: the client filter dialog's confirm hands its stored values on.
            app.net.ui.ClientOptionDialog dialog = (app.net.ui.ClientOptionDialog) this.owner;
            ((app.net.ui.ClientOptionDialog.Callback) this.target).onConfirm(dialog.vlan, dialog.mac, dialog.selectedPort);
            dialog.dialog.dismiss();
        }
    }
}
