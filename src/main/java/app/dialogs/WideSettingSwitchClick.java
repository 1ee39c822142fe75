/*
 * Click handler for two entries of the wide-setting dialog. Mode 0, used for the switch entry,
 * reports choice 3, and any other mode, used for the extender entry, reports 5; both then dismiss
 * the dialog.
 */
package app.dialogs;

import android.view.View;

import app.actions.DialogAction;

public final class WideSettingSwitchClick implements View.OnClickListener {
    public final int mode;
    public final NetworkWideSettingDialog owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                NetworkWideSettingDialog networkWideSettingDialog = this.owner;
                ((DialogAction) networkWideSettingDialog.listener).select(3);
                networkWideSettingDialog.dismiss();
                return;
            default:
                NetworkWideSettingDialog settingDialog = this.owner;
                ((DialogAction) settingDialog.listener).select(5);
                settingDialog.dismiss();
                return;
        }
    }

    public WideSettingSwitchClick(NetworkWideSettingDialog networkWideSettingDialog, int mode) {
        this.mode = mode;
        this.owner = networkWideSettingDialog;
    }
}
