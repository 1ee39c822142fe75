/*
 * Background task that registers the stored notification token with the cloud API and parses the
 * reply into a StatusCode.
 */
package app.ui.adapter;

import android.os.Handler;

import com.lorsara.util.ezmcloud.model.StatusCode;
import com.lorsara.util.ezmcloud.model.UserToken;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class InstallTokenTask extends EzmAsyncTask {

    private final String token;

    public InstallTokenTask(
            Handler handler,
            InstallTokenListener installTokenListener,
            String fbToken)
    {
        super(handler, installTokenListener, false);
        token = fbToken;
    }

    @Override
    public Object getResult() throws Exception {
        // Uses the client held by EzmUtils instead of building a new one, so a client must already
        // be set there.
        com.google.gson.JsonElement result = EzmUtils.getEzmClient().registerNotificationToken(new UserToken(token));
        return EzmGsonUtils.parseJsonResult(StatusCode.class, result);
    }

    @Override
    public void setFinish() {

    }
}
