/*
 * Receives the outcome of BackupCodesFetchTask for TFABackupCodeActivity. A reply with code 200
 * shows the new codes and records them in the activity's result, so the activity that started it
 * gets them back. The loading indicator is hidden on success with any code and on failure.
 */
package app.telrotra.ui;

import android.content.Intent;

import com.lorsara.telrotra.NetworkTab.TFABackupCodeActivity;
import com.lorsara.util.ezmcloud.model.TfaBackupCodes;

import java.util.ArrayList;
import java.util.List;

import my.util.EzmAsyncTask;

public final class BackupCodesResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final TFABackupCodeActivity activity;

    public BackupCodesResultListener(TFABackupCodeActivity tFABackupCodeActivity) {
        this.activity = tFABackupCodeActivity;
    }

    @Override
    public final void onSuccess(Object result) {
        TfaBackupCodes tfaBackupCodes = (TfaBackupCodes) result;
        // Any other reply code leaves the screen and the activity result unchanged; only the
        // loading indicator is hidden below.
        if (tfaBackupCodes.code.intValue() == 200) {
            TFABackupCodeActivity tFABackupCodeActivity = this.activity;
            List<String> list = tfaBackupCodes.backup_codes;
            int i = TFABackupCodeActivity.DEFAULT_VALUE;
            tFABackupCodeActivity.showBackupCodes(list);
            Intent intent = tFABackupCodeActivity.getIntent();
            intent.putExtra("PARAMS_RESULT_IS_CHANGED", true);
            // putStringArrayListExtra takes an ArrayList, so the codes are copied into one. The
            // caller reads them under PARAMS_RESULT_NEW_BACKUP_CODE, next to the changed flag.
            intent.putStringArrayListExtra("PARAMS_RESULT_NEW_BACKUP_CODE", new ArrayList<>(tfaBackupCodes.backup_codes));
            // Result code 100030 travels with these extras back to the activity that launched this
            // screen.
            tFABackupCodeActivity.setResult(100030, intent);
        }
        this.activity.setLoadingVisible(false);
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        this.activity.setLoadingVisible(false);
    }
}
