/*
 * Routes one of three clicks on the backup setting screen by the action code fixed at
 * construction, using the activity's helper field as the dialog currently shown.
 */
package app.network;

import android.view.View;

import com.lorsara.telrotra.OrgTab.NetworkBackupSettingActivity;
import com.lorsara.telrotra.R;

import app.dialogs.RegularDialog;

public final class BackupDialogClickListener implements View.OnClickListener {
    public final int action;
    public final NetworkBackupSettingActivity activity;

    public BackupDialogClickListener(NetworkBackupSettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        final NetworkBackupSettingActivity networkBackupSettingActivity = this.activity;
        switch (this.action) {
            case 0:
                int i2 = NetworkBackupSettingActivity.INITIAL_VALUE;
                // Cancels editing: the field is reset to the stored backup name, dropping whatever
                // was typed.
                networkBackupSettingActivity.setEditMode(false);
                networkBackupSettingActivity.nameEdit.setText(networkBackupSettingActivity.backupData.name);
                return;
            case 1:
                int i4 = NetworkBackupSettingActivity.INITIAL_VALUE;
                String string = networkBackupSettingActivity.getString(R.string.ReBackup);
                String string2 = networkBackupSettingActivity.getString(R.string.ReBackupAlertMessage);
                // YES goes to BackupToggleClickListener action 2, which sends is_updated and
                // dismisses; Cancel goes to BackupNameSaveClickListener action 1, which only
                // dismisses. Storing the dialog in helper is what lets those listeners close it.
                networkBackupSettingActivity.helper = new RegularDialog(networkBackupSettingActivity, string, string2, networkBackupSettingActivity.getString(R.string.YES), new BackupToggleClickListener(networkBackupSettingActivity, 2), networkBackupSettingActivity.getString(R.string.Cancel), new BackupNameSaveClickListener(networkBackupSettingActivity, 1));
                networkBackupSettingActivity.helper.show();
                return;
            default:
                // Any other code, such as the 2 given by the remove dialog's Cancel, just closes
                // the dialog.
                networkBackupSettingActivity.helper.dismiss();
                return;
        }
    }
}
