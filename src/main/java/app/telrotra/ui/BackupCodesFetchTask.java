/*
 * Subclasses EzmAsyncTask. getResult asks the cloud client to create backup codes with an Empty
 * request and parses the JSON reply into TfaBackupCodes. The handler and BackupCodesResultListener
 * are passed to the base class, and the finish hook does nothing.
 */
package app.telrotra.ui;

import android.os.Handler;

import com.lorsara.util.ezmcloud.model.Empty;
import com.lorsara.util.ezmcloud.model.TfaBackupCodes;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class BackupCodesFetchTask extends EzmAsyncTask {
    public BackupCodesFetchTask(Handler handler, BackupCodesResultListener backupCodesResultListener) {
        super(handler, backupCodesResultListener);
    }

    @Override
    public final Object getResult() throws Exception {
        return EzmGsonUtils.parseJsonResult(TfaBackupCodes.class, EzmUtils.getEzmClient().createBackupCodes(new Empty()));
    }

    @Override
    public final void setFinish() {
    }
}
