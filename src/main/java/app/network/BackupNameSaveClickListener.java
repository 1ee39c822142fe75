/*
 * Either saves an edited backup name or closes the current dialog, chosen by the action code.
 */
package app.network;

import android.view.View;

import com.google.gson.JsonObject;
import com.lorsara.telrotra.OrgTab.NetworkBackupSettingActivity;

public final class BackupNameSaveClickListener implements View.OnClickListener {
    public final int action;
    public final NetworkBackupSettingActivity activity;

    public BackupNameSaveClickListener(NetworkBackupSettingActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        NetworkBackupSettingActivity networkBackupSettingActivity = this.activity;
        switch (this.action) {
            case 0:
                int i2 = NetworkBackupSettingActivity.INITIAL_VALUE;
                networkBackupSettingActivity.setEditMode(false);
                JsonObject jsonObject = new JsonObject();
                // Only surrounding whitespace is removed; an empty result is still sent, as no
                // check is made here.
                jsonObject.addProperty("name", networkBackupSettingActivity.nameEdit.getEditableText().toString().trim());
                networkBackupSettingActivity.updateBackup(jsonObject);
                return;
            default:
                // Used with action 1 as the Cancel of the re-backup dialog, so it only closes
                // helper.
                networkBackupSettingActivity.helper.dismiss();
                return;
        }
    }
}
