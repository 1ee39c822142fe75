/*
 * Background task that asks the cloud API for a gateway matching one device id and parses the
 * reply into a GatewayDeviceList. The query uses the three keys held on the owning
 * NetworkViewModel. Each instance is expected to sit in the owner's shared task list. When it
 * finishes it removes itself from that list, and whoever empties the list publishes that the view
 * model is no longer busy.
 */
package app.ui.adapter;

import android.os.Handler;

import cloud.ellazo.FitCloudApi;

import com.lorsara.util.ezmcloud.model.GatewayDeviceList;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class GatewayDeviceTask extends EzmAsyncTask {
    public final String deviceId;
    public final NetworkViewModel owner;

    public GatewayDeviceTask(NetworkViewModel obj, Handler looper,
                      GatewayLookupListener lis,
                      String deviceId) {
        super(looper, lis);
        owner = obj;
        this.deviceId = deviceId;

    }

    @Override
    public final Object getResult() throws Exception {
        Class response = GatewayDeviceList.class;

        FitCloudApi cloudApi = EzmUtils.getEzmClient();
        // The keys are read from the owner when the task runs, not when it is built, so they must
        // be set before execution.
        com.google.gson.JsonElement response_json = cloudApi.listGateways(owner.firstKey, owner.secondKey, owner.thirdKey,
                0, 1, null, null, deviceId);

        // The raw JSON is parsed against GatewayDeviceList. The result is handed back as an
        // Object, and the listener casts it back.
        Object _tmp = (GatewayDeviceList) EzmGsonUtils.parseJsonResult(response, response_json);
        return _tmp;
    }

    @Override
    public final void setFinish() {
        // The list is shared by every task of the owner, so removal and the emptiness check happen
        // under its lock; otherwise two finishing tasks could both miss, or both see, the empty
        // state.
        synchronized (owner.list) {
            owner.list.remove(getThis());
            if (owner.list.isEmpty()) {
                // postValue can be called from any thread, unlike setValue.
                owner.busy.postValue(Boolean.FALSE);
            }
        }
    }
}
