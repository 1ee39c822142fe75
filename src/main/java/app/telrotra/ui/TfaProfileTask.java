/*
 * Background task that fetches the two-factor configuration from the cloud client and parses it
 * into a TfaProfile, for the EzmAsyncTask base to pass to TfaProfileCallback.
 */
package app.telrotra.ui;

import android.os.Handler;

import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.TfaProfile;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class TfaProfileTask extends EzmAsyncTask {

    public TfaProfileTask(Handler handler, TfaProfileCallback callback) {
        super(handler, callback);
    }

    @Override
    public Object getResult() throws Exception {
        JsonElement result = EzmUtils.getEzmClient().getTfaConfig();
        return EzmGsonUtils.parseJsonResult(TfaProfile.class, result);
    }

    @Override
    public void setFinish() {

    }
}
