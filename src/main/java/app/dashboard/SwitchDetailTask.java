/*
 * Background task that fetches one switch device by org, hv, network, switch type tag and device
 * id. It logs the raw JSON and parses it into a NetworkDeviceSwitch for
 * SwitchDetailResultListener.
 */
package app.dashboard;

import android.os.Handler;
import android.util.Log;

import com.google.gson.JsonElement;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.util.ezmcloud.model.NetworkDeviceSwitch;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class SwitchDetailTask extends EzmAsyncTask {
    public final DashboardDeviceDetailActivity_switch activity;

    public SwitchDetailTask(DashboardDeviceDetailActivity_switch dashboardDeviceDetailActivity_switch, Handler handler, SwitchDetailResultListener switchDetailResultListener) {
        super(handler, switchDetailResultListener);
        this.activity = dashboardDeviceDetailActivity_switch;
    }

    @Override // my.util.EzmAsyncTask
    public final Object getResult() throws Exception {
        JsonElement switchDevice = EzmUtils.getEzmClient().getSwitchDevice(this.activity.orgId, this.activity.hvId, this.activity.networkId, this.activity.switchType.getTag(), this.activity.deviceId);
        Log.d("DEVICE_DETAIL_SWITCH", "getDeviceDetail: " + switchDevice.toString());
        return EzmGsonUtils.parseJsonResult(NetworkDeviceSwitch.class, switchDevice);
    }

    @Override // my.util.EzmAsyncTask
    public final void setFinish() {
        // currentTask is cleared only while it still points to this task. A newer task stored
        // there is kept, such as the link aggregation task set by the result listener.
        if (this.activity.currentTask == getThis()) {
            this.activity.currentTask = null;
        }
    }
}
