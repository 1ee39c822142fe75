/*
 * Navigation listener for the two-factor overview screen; the action code picks the target. Code 0
 * behaves like the back button. Any other value opens TFABackupCodeActivity with the current
 * profile's backup codes and waits for its result.
 */
package app.telrotra.ui;

import android.content.Intent;
import android.view.View;

import com.lorsara.telrotra.NetworkTab.TFABackupCodeActivity;
import com.lorsara.telrotra.NetworkTab.TFAOverviewActivity;

import java.util.ArrayList;

public final class TfaOverviewNavListener implements View.OnClickListener {
    public final int action;
    public final TFAOverviewActivity activity;

    public TfaOverviewNavListener(TFAOverviewActivity tFAOverviewActivity, int action) {
        this.action = action;
        this.activity = tFAOverviewActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (action) {
            case 0:
                TFAOverviewActivity tFAOverviewActivity = this.activity;
                int i = TFAOverviewActivity.DEFAULT_VALUE;
                tFAOverviewActivity.onBackPressed();
                return;
            default:
                TFAOverviewActivity tFAOverviewActivity2 = this.activity;
                int i2 = TFAOverviewActivity.DEFAULT_VALUE;
                tFAOverviewActivity2.getClass();
                Intent intent = new Intent(tFAOverviewActivity2, TFABackupCodeActivity.class);
                // The profile's codes are copied into a new ArrayList, the type this extra
                // requires.
                intent.putStringArrayListExtra("PARAMS_BACKUP_CODE", new ArrayList<>(tFAOverviewActivity2.tfaProfile.backup_codes));
                // Request 10003 marks this launch. When the backup screen regenerates codes,
                // BackupCodesResultListener sets result code 100030 with PARAMS_RESULT_IS_CHANGED
                // and PARAMS_RESULT_NEW_BACKUP_CODE, which come back paired with this request
                // code.
                tFAOverviewActivity2.startActivityForResult(intent, 10003);
                return;
        }
    }
}
