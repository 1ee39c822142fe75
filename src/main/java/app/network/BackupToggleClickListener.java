/*
 * Handles three clicks on the backup setting screen: entering name edit mode, asking whether to
 * remove the backup, and confirming a re-backup by sending an update.
 */
package app.network;

import android.view.View;

import com.google.gson.JsonObject;
import com.lorsara.telrotra.OrgTab.NetworkBackupSettingActivity;
import com.lorsara.telrotra.R;

import app.dialogs.RegularDialog;

public final class BackupToggleClickListener implements View.OnClickListener {
    public final int action;
    public final NetworkBackupSettingActivity activity;

    public BackupToggleClickListener(NetworkBackupSettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NetworkBackupSettingActivity networkBackupSettingActivity = this.activity;
        switch (this.action) {
            case 0:
                int i2 = NetworkBackupSettingActivity.INITIAL_VALUE;
                networkBackupSettingActivity.setEditMode(true);
                return;
            case 1:
                int i3 = NetworkBackupSettingActivity.INITIAL_VALUE;
                String string = networkBackupSettingActivity.getString(R.string.RemoveBackupAlertTitle);
                // The backup name is the single argument formatted into the message text.
                String format = String.format(networkBackupSettingActivity.getString(R.string.RemoveBackupAlertMessage), networkBackupSettingActivity.backupData.name);
                // YES leads to BackupSettingClickListener action 2, which deletes and dismisses;
                // Cancel leads to BackupDialogClickListener action 2, which only dismisses.
                networkBackupSettingActivity.helper = new RegularDialog(networkBackupSettingActivity, string, format, networkBackupSettingActivity.getString(R.string.YES), new BackupSettingClickListener(networkBackupSettingActivity, 2), networkBackupSettingActivity.getString(R.string.Cancel), new BackupDialogClickListener(networkBackupSettingActivity, 2));
                networkBackupSettingActivity.helper.show();
                return;
            default:
                int i4 = NetworkBackupSettingActivity.INITIAL_VALUE;
                networkBackupSettingActivity.getClass();
                JsonObject jsonObject = new JsonObject();
                // Any code other than 0 and 1 lands here. Action 2 is the YES of the re-backup
                // dialog from BackupDialogClickListener, and the body carries only is_updated set
                // to true.
                jsonObject.addProperty("is_updated", Boolean.TRUE);
                networkBackupSettingActivity.updateBackup(jsonObject);
                // The update is requested before the dialog closes, in the same order as the
                // delete and protection paths.
                networkBackupSettingActivity.helper.dismiss();
                return;
        }
    }
}
