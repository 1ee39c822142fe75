/*
 * Shows the management VLAN on a device detail screen, using the VLAN list returned by
 * DeviceVlanTask. onSuccess looks up the device's configured management VLAN id in the "vlans"
 * array. It passes the name of the matching entry to the dashboard view, or nulls when nothing
 * matches; both outcomes end loading.
 */
package app.dashboard;

import android.os.Handler;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;

import my.util.EzmAsyncTask;

public final class VlanListResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final DashboardDeviceDetailActivity activity;

    public VlanListResultListener(DashboardDeviceDetailActivity dashboardDeviceDetailActivity) {
        this.activity = dashboardDeviceDetailActivity;
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        DashboardDeviceDetailActivity dashboardDeviceDetailActivity = this.activity;
        Handler handler = DashboardDeviceDetailActivity.mainHandler;
        dashboardDeviceDetailActivity.showLoading(false);
    }

    @Override // my.util.EzmAsyncTask.EzmCloudTaskResultListener
    public final void onSuccess(Object obj) {
        String str;
        NetworkDeviceAp.ManagementVlan manageVlan;
        Integer num;
        JsonObject jsonObject = (JsonObject) obj;
        DashboardDeviceDetailActivity dashboardDeviceDetailActivity = this.activity;
        NetworkDeviceAp.Advance advance = dashboardDeviceDetailActivity.device.config.advance;
        if (advance != null) {
            manageVlan = advance.managementVlan;
        } else {
            // A device config without advance settings has no management VLAN, so no entry can
            // match.
            manageVlan = null;
        }
        JsonArray vlans = jsonObject.getAsJsonArray("vlans");
        boolean z = false;
        for (int i = 0; i < vlans.size(); i++) {
            JsonObject vlan = vlans.get(i).getAsJsonObject();
            int id = vlan.get("id").getAsInt();
            JsonElement nameElement = vlan.get("name");
            // A JSON null name is shown as an empty string.
            if (nameElement instanceof JsonNull) {
                str = "";
            } else {
                str = vlan.get("name").getAsString();
            }
            // Only the first matching id sets the text; later duplicates are skipped. Example:
            // vlanId 10 with entries 1 and 10, the latter named "mgmt", gives
            // setVlanText(manageVlan, "mgmt").
            if (!z && manageVlan != null && (num = manageVlan.vlanId) != null && id == num.intValue()) {
                this.activity.dashboardView.setVlanText(manageVlan, str);
                z = true;
            }
        }
        // With no match, the VLAN text is cleared by passing nulls.
        if (!z) {
            this.activity.dashboardView.setVlanText(null, null);
        }
        this.activity.showLoading(false);
    }
}
