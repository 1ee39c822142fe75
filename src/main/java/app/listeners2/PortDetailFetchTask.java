/*
 * Downloads one switch device's detail through the cloud client and returns it parsed as
 * NetworkDeviceSwitch, the type PortDataLoadListener casts its success result to. Every identifier
 * is read from fields of PortDetailActivity, and the switch type is sent as its tag.
 */
package app.listeners2;

import android.os.Handler;
import android.util.Log;

import com.google.gson.JsonElement;
import com.lorsara.telrotra.NwDashboard.switchdetail.PortDetailActivity;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

/**
 * 下載 Port 列表
 */
public final class PortDetailFetchTask extends EzmAsyncTask {
    public final PortDetailActivity activity;

    /**
     * The handler and listener go straight to EzmAsyncTask; this class keeps only the activity,
     * whose ids are read later in getResult.
     */
    public PortDetailFetchTask(PortDetailActivity activity, Handler handler, PortDataLoadListener listener) {
        super(handler, listener);
        this.activity = activity;
    }

    @Override
    public void setFinish() {

    }

    @Override
    public Object getResult() throws Exception {
        JsonElement result = EzmUtils.getEzmClient()
                .getSwitchDevice(
                        activity.orgId,
                        activity.hvId,
                        activity.networkId,
                        activity.switchType.getTag(),
                        activity.deviceId);
        Log.d("PORT_DETAIL", result.toString());
        return EzmGsonUtils.parseJsonResult(NetworkDeviceSwitch.class, result);
    }
}
