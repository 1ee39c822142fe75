/*
 * Reloads the organisation's backups on a background task and parses the response into a
 * NetworkBackup, which BackupListListener receives to refresh the screen's current backup.
 */
package app.network;

import android.os.Handler;

import com.lorsara.telrotra.OrgTab.NetworkBackupSettingActivity;
import com.lorsara.util.ezmcloud.model.NetworkBackup;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class BackupFetchTask extends EzmAsyncTask {
    public final NetworkBackupSettingActivity activity;

    public BackupFetchTask(NetworkBackupSettingActivity networkBackupSettingActivity, Handler handler, BackupListListener backupListListener) {
        super(handler, backupListListener);
        this.activity = networkBackupSettingActivity;
    }

    @Override
    public final Object getResult() throws Exception {
        // listBackups gets 1000, null and null as given. BackupListListener casts the result to
        // NetworkBackup, so the two types must match.
        return EzmGsonUtils.parseJsonResult(NetworkBackup.class, EzmUtils.getEzmClient().listBackups(this.activity.orgId, 1000, null, null));
    }

    @Override
    public final void setFinish() {
    }
}
