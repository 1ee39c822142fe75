/*
 * Fetches the VLAN list of the network held by a device detail screen as a background task. Its
 * JSON object result goes to the listener given at construction, such as VlanListResultListener,
 * which reads the "vlans" array from it.
 */
package app.dashboard;

import android.os.Handler;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;

import my.util.EzmAsyncTask;
import my.util.EzmConfigs;
import my.util.EzmUtils;

public final class DeviceVlanTask extends EzmAsyncTask {
    public final DashboardDeviceDetailActivity activity;

    public DeviceVlanTask(DashboardDeviceDetailActivity dashboardDeviceDetailActivity, Handler handler, VlanListResultListener vlanListResultListener) {
        super(handler, vlanListResultListener);
        this.activity = dashboardDeviceDetailActivity;
    }

    @Override // my.util.EzmAsyncTask
    public final Object getResult() throws Exception {
        boolean z;
        JsonElement listVlans = EzmUtils.getEzmClient().listVlans(this.activity.orgId, this.activity.hvId, this.activity.networkId, 4094, false);
        // The payload is taken from inside the "message" key only on the mini cloud target, and
        // only when the raw response text contains that key; otherwise the top-level object is
        // returned.
        if (EzmConfigs.isTargetMiniCloud() && listVlans.toString().contains("\"message\"")) {
            z = true;
        } else {
            z = false;
        }
        JsonObject jsonObject = listVlans.getAsJsonObject();
        if (z) {
            return jsonObject.get("message").getAsJsonObject();
        }
        return jsonObject;
    }

    @Override // my.util.EzmAsyncTask
    public final void setFinish() {
    }
}
