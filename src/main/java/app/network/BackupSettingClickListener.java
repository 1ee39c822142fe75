/*
 * Handles four clicks on the backup setting screen by action code: going back, asking to toggle
 * protection, deleting after confirmation, and closing the dialog held in the activity's helper
 * field.
 */
package app.network;

import android.view.View;

import com.lorsara.telrotra.OrgTab.NetworkBackupSettingActivity;
import com.lorsara.telrotra.R;

import app.dialogs.RegularDialog;

import app.gateway.events.SettingsClickListener;

public final class BackupSettingClickListener implements View.OnClickListener {
    public final int action;
    public final NetworkBackupSettingActivity activity;

    public BackupSettingClickListener(NetworkBackupSettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NetworkBackupSettingActivity networkBackupSettingActivity = this.activity;
        switch (this.action) {
            case 0:
                int i2 = NetworkBackupSettingActivity.INITIAL_VALUE;
                networkBackupSettingActivity.onBackPressed();
                return;
            case 1:
                // The current protected flag picks both texts: a protected backup gets the
                // unprotect title and message, and an unprotected one gets the protect pair.
                boolean booleanValue = networkBackupSettingActivity.backupData.isProtected;
                String string = networkBackupSettingActivity.getString(booleanValue ? R.string.UnprotectBackupAlertTitle : R.string.ProtectBackupAlertTitle);
                String string2 = networkBackupSettingActivity.getString(booleanValue ? R.string.UnprotectBackupAlertMessage : R.string.ProtectBackupAlertMessage);
                // YES passes the same flag to SettingsClickListener with code 1; Cancel uses
                // RestoreClickListener action 1, which only dismisses helper.
                networkBackupSettingActivity.helper = new RegularDialog(networkBackupSettingActivity, string, string2, networkBackupSettingActivity.getString(R.string.YES), new SettingsClickListener(1, networkBackupSettingActivity, booleanValue), networkBackupSettingActivity.getString(R.string.Cancel), new RestoreClickListener(networkBackupSettingActivity, 1));
                networkBackupSettingActivity.helper.show();
                return;
            case 2:
                int i3 = NetworkBackupSettingActivity.INITIAL_VALUE;
                // Reached as the YES of the remove dialog built by BackupToggleClickListener. The
                // delete is started before the dialog is closed.
                networkBackupSettingActivity.deleteBackup();
                networkBackupSettingActivity.helper.dismiss();
                return;
            default:
                // Code 3 lands here as the restore dialog's Cancel.
                networkBackupSettingActivity.helper.dismiss();
                return;
        }
    }
}
