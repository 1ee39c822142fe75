/*
 * Click handler for the wide-setting dialog. Mode 0, used for the cancel text, only dismisses. Any
 * other mode, used for the general entry, reports choice 6 to the dialog's DialogAction and then
 * dismisses.
 */
package app.dialogs;

import android.view.View;

import app.actions.DialogAction;

public final class WideSettingCancelClick implements View.OnClickListener {
    public final int mode;
    public final NetworkWideSettingDialog owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                this.owner.dismiss();
                return;
            default:
                NetworkWideSettingDialog networkWideSettingDialog = this.owner;
                ((DialogAction) networkWideSettingDialog.listener).select(6);
                networkWideSettingDialog.dismiss();
                return;
        }
    }

    public WideSettingCancelClick(NetworkWideSettingDialog networkWideSettingDialog, int mode) {
        this.mode = mode;
        this.owner = networkWideSettingDialog;
    }
}
