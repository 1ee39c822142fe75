/*
 * Sends a port change to the cloud. The prepared JSON request body is posted as a string through
 * updateSwitchPorts, using the switch identifiers from PortDetailActivity. The reply is parsed as
 * a list of StatusCode for PortDetailRefreshListener, which casts it to EzmResultList and reloads
 * the ports.
 */
package app.listeners2;

import android.os.Handler;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.switchdetail.PortDetailActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

/**
 * 送出更改
 */
public final class PortListQueryTask extends EzmAsyncTask {
    /**
     * The caller builds this body before the task is created; it is serialized with toString only
     * when getResult runs.
     */
    public final JsonObject requestBody;
    public final PortDetailActivity activity;

    public PortListQueryTask(PortDetailActivity activity, Handler handler, PortDetailRefreshListener listener, JsonObject requestBody) {
        super(handler, listener);
        this.activity = activity;
        this.requestBody = requestBody;
    }


    @Override
    public void setFinish() {

    }

    @Override
    public Object getResult() throws Exception {
        JsonElement result = EzmUtils.getEzmClient()
                .updateSwitchPorts(
                        activity.orgId,
                        activity.hvId,
                        activity.networkId,
                        activity.switchType.getTag(),
                        activity.deviceId,
                        requestBody.toString());
        return EzmGsonUtils.parseJsonListResult(StatusCode[].class, result);
    }
}
