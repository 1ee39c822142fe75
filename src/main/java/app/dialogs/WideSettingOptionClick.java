/*
 * Click handler for two entries of the wide-setting dialog. Mode 0, used for the radio entry,
 * reports choice 1, and any other mode, used for the gateway entry, reports 7; both then dismiss
 * the dialog.
 */
package app.dialogs;

import android.view.View;

import app.actions.DialogAction;

public final class WideSettingOptionClick implements View.OnClickListener {
    public final int mode;
    public final NetworkWideSettingDialog owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NetworkWideSettingDialog networkWideSettingDialog = this.owner;
                ((DialogAction) networkWideSettingDialog.listener).select(1);
                networkWideSettingDialog.dismiss();
                return;
            default:
                NetworkWideSettingDialog settingDialog = this.owner;
                ((DialogAction) settingDialog.listener).select(7);
                settingDialog.dismiss();
                return;
        }
    }

    public WideSettingOptionClick(NetworkWideSettingDialog networkWideSettingDialog, int mode) {
        this.mode = mode;
        this.owner = networkWideSettingDialog;
    }
}
