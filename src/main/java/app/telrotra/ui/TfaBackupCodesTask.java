/*
 * Background task that asks the client to create backup codes, sending an Empty request, and
 * parses the JSON reply into TfaBackupCodes, the type TfaBackupCodesListener.onSuccess casts its
 * result to. setFinish does nothing.
 */
package app.telrotra.ui;

import android.os.Handler;

import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.Empty;
import com.lorsara.util.ezmcloud.model.TfaBackupCodes;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class TfaBackupCodesTask  extends EzmAsyncTask {

    public TfaBackupCodesTask(Handler handler, TfaBackupCodesListener tfaBackupCodesListener) {
        super(handler, tfaBackupCodesListener);
    }

    //TfaRegisterListener.onSuccess
    @Override // my.util.EzmAsyncTask
    public final Object getResult() throws Exception {
        JsonElement backupCode = EzmUtils.getEzmClient().createBackupCodes(new Empty());

        return EzmGsonUtils.parseJsonResult(TfaBackupCodes.class, backupCode);
    }
    @Override
    public final void setFinish() {}
}
