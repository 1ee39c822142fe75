/*
 * Receives the result of TfaBackupCodesTask: on success it clears the activity's loading state and
 * finishes the activity; on failure it only clears loading and leaves the activity open.
 */
package app.telrotra.ui;

import com.lorsara.telrotra.NetworkTab.TFARegisterActivity;
import com.lorsara.util.ezmcloud.model.TfaBackupCodes;

import my.util.EzmAsyncTask;

public final class TfaBackupCodesListener implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final TFARegisterActivity activity;

    public TfaBackupCodesListener(TFARegisterActivity tFARegisterActivity) {
        this.activity = tFARegisterActivity;
    }

    //TfaBackupCodesTask.getResult
    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onSuccess(Object result) {
        TfaBackupCodes tfaBackupCodes = (TfaBackupCodes) result;
        activity.setLoading(false);
        activity.finish();
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
        activity.setLoading(false);
    }
}
