/*
 * Handles three clicks on the backup setting screen by action code: opening the restore
 * confirmation, closing the current dialog, and calling changeProtection before closing it.
 */
package app.network;

import android.view.View;

import com.lorsara.telrotra.OrgTab.NetworkBackupSettingActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkBackup;

import app.dialogs.RegularDialog;

public final class RestoreClickListener implements View.OnClickListener {
    public final int action;
    public final NetworkBackupSettingActivity activity;

    public RestoreClickListener(NetworkBackupSettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NetworkBackupSettingActivity networkBackupSettingActivity = this.activity;
        switch (this.action) {
            case 0:
                int i2 = NetworkBackupSettingActivity.INITIAL_VALUE;
                String string = networkBackupSettingActivity.getString(R.string.Restore);
                String string2 = networkBackupSettingActivity.getString(R.string.RestoreAlertMessage);
                Object[] objArr = new Object[2];
                NetworkBackup.BackupData backupData = networkBackupSettingActivity.backupData;
                objArr[0] = backupData.networkName;
                objArr[1] = backupData.name;
                // The message gets the network name first and the backup name second, so the
                // string resource must take them in that order.
                String format = String.format(string2, objArr);
                // YES creates this class with code 2, which runs changeProtection; Cancel uses
                // BackupSettingClickListener action 3, which only dismisses.
                networkBackupSettingActivity.helper = new RegularDialog(networkBackupSettingActivity, string, format, networkBackupSettingActivity.getString(R.string.YES), new RestoreClickListener(networkBackupSettingActivity, 2), networkBackupSettingActivity.getString(R.string.Cancel), new BackupSettingClickListener(networkBackupSettingActivity, 3));
                networkBackupSettingActivity.helper.show();
                return;
            case 1:
                // Code 1 is the Cancel of the protection dialog from BackupSettingClickListener.
                networkBackupSettingActivity.helper.dismiss();
                return;
            default:
                int i3 = NetworkBackupSettingActivity.INITIAL_VALUE;
                // Any code besides 0 and 1 comes here, including the 2 used by the restore
                // dialog's YES.
                networkBackupSettingActivity.changeProtection();
                networkBackupSettingActivity.helper.dismiss();
                return;
        }
    }
}
