/*
 * Click listener for two of PassCodeExpireDialog's buttons: it passes a value chosen by index to
 * the dialog's callback as a RefreshListener, then dismisses the dialog.
 */
package app.dialogs;

import android.view.View;

import app.callbacks.RefreshListener;

public final class PassCodeClickListener implements View.OnClickListener {
    public final PassCodeExpireDialog dialog;
    public final int index;

    public PassCodeClickListener(PassCodeExpireDialog passCodeExpireDialog, int index) {
        this.index = index;
        this.dialog = passCodeExpireDialog;
    }

    @Override
    public final void onClick(View view) {
        // Index 0 sends 1; every other index, including the 1 used for the last button, sends 168.
        switch (this.index) {
            case 0:
                // The callback field is cast to RefreshListener, so it must hold one or a
                // ClassCastException is thrown.
                PassCodeExpireDialog passCodeExpireDialog = this.dialog;
                ((RefreshListener) passCodeExpireDialog.callback).refresh(1);
                passCodeExpireDialog.dismiss();
                return;
            default:
                PassCodeExpireDialog passCodeExpireDialog2 = this.dialog;
                ((RefreshListener) passCodeExpireDialog2.callback).refresh(168);
                passCodeExpireDialog2.dismiss();
                return;
        }
    }
}
