/*
 * Runs the cloud createNetwork request for one organization and hierarchy view inside the
 * background task framework. It turns the returned Gson element into an org.json JSONObject, which
 * becomes the task's result for the listener.
 */
package app.dialogs;

import android.os.Handler;

import com.lorsara.util.ezmcloud.model.CreateNetwork;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class CreateNetworkTask extends EzmAsyncTask {
    public final String orgId, hvId;
    public final CreateNetwork network;

    public CreateNetworkTask(
            Handler uiHandler,
            NetworkCreateListener resultListener,
            String orgId, String hvId,
            CreateNetwork network) {
        super(uiHandler, resultListener);
        // The two path values of createNetwork: the org and hierarchy view the network list passed
        // to the site screen.
        this.orgId = orgId;
        this.hvId = hvId;
        this.network = network;
    }

    @Override
    public final Object getResult() throws Exception {
        // Any exception from the request itself propagates out of getResult to the task base
        // class; only parse failures are caught here.
        com.google.gson.JsonElement element = EzmUtils.getEzmClient().createNetwork(orgId, hvId, network);
        JSONObject result;

        try {
            result = new JSONObject(element.toString());
        } catch (JSONException ex) {
            result = new JSONObject();
        }

        return result;
    }

    @Override
    public final void setFinish() {
    }
}
