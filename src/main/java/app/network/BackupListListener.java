/*
 * Applies a fetched backup list to the setting screen. It looks up the entry whose id matches the
 * backup being shown, swaps that entry in, then ends the loading state. Failures go through the
 * activity's retry counter instead.
 */
package app.network;

import com.lorsara.telrotra.OrgTab.NetworkBackupSettingActivity;
import com.lorsara.util.ezmcloud.model.NetworkBackup;

import java.util.Iterator;

import my.util.EzmAsyncTask;

public final class BackupListListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final NetworkBackupSettingActivity activity;

    public BackupListListener(NetworkBackupSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        NetworkBackup networkBackup = (NetworkBackup) obj;
        this.activity.retryCount = 3;
        // A null or empty list leaves backupData unchanged, and so does a list with no matching
        // id.
        if (networkBackup != null && networkBackup.size > 0) {
            Iterator it = networkBackup.backupDataList.iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                NetworkBackup.BackupData backupData = (NetworkBackup.BackupData) it.next();
                if (backupData.id.equals(this.activity.backupData.id)) {
                    this.activity.backupData = backupData;
                    break;
                }
            }
        }
        this.activity.setLoading(false);
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        int i = NetworkBackupSettingActivity.decrementRetry(this.activity);
        // decrementRetry returns the remaining count. Only a positive value reloads; otherwise
        // loading stops with no message.
        if (i > 0) {
            NetworkBackupSettingActivity.retryLoad(this.activity);
        } else {
            this.activity.setLoading(false);
        }
    }
}
