/*
 * Background task that calls the cloud client's updateTfaConfig with a TfaConfig built from false
 * and null. It returns the response as a JsonObject for the EzmAsyncTask base to pass to the given
 * TfaDisableCallback.
 */
package app.telrotra.ui;

import android.os.Handler;

import com.lorsara.util.ezmcloud.model.TfaConfig;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class TfaConfigTask extends EzmAsyncTask {

    public TfaConfigTask(Handler handler, TfaDisableCallback callback) {
        super(handler, callback);
    }

    @Override
    public Object getResult() throws Exception {
        return EzmUtils.getEzmClient().updateTfaConfig(new TfaConfig(false, null)).getAsJsonObject();
    }

    @Override
    public void setFinish() {

    }
}
