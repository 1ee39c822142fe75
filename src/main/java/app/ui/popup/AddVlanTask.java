/*
 * Creates a VLAN in the cloud for the activity's org, hv and network, and returns the parsed
 * StatusCode to the AddVlanResultListener given at construction. Only getResult does work;
 * setFinish is empty.
 */
package app.ui.popup;

import android.os.Handler;

import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import cloud.ellazo.FitCloudApi;
import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class AddVlanTask extends EzmAsyncTask {
    public final NetworkSwitchSettingActivity activity;
    public final int vlanId;
    public final String vlanName;

    public AddVlanTask(NetworkSwitchSettingActivity activity, Handler handler, AddVlanResultListener listener, int vlanId, String vlanName) {
        super(handler, listener);
        this.activity = activity;
        this.vlanId = vlanId;
        this.vlanName = vlanName;
    }

    @Override // my.util.EzmAsyncTask
    public final Object getResult() throws Exception {
        JsonObject jsonObject = new JsonObject();
        // The body has exactly two properties, e.g. {"id":10,"name":"Guest"} for VLAN 10 named
        // Guest; Gson stores a null name as JSON null.
        jsonObject.addProperty("id", this.vlanId);
        jsonObject.addProperty("name", this.vlanName);
        Class cls = StatusCode.class;
        FitCloudApi mAPI = EzmUtils.getEzmClient();
        NetworkSwitchSettingActivity activity = this.activity;
        // The activity's orgId, hvId and networkId are read when getResult runs, not when the task
        // is built.
        return (StatusCode) EzmGsonUtils.parseJsonResult(cls, mAPI.createVlan(activity.orgId, activity.hvId, activity.networkId, jsonObject));
    }

    @Override // my.util.EzmAsyncTask
    public final void setFinish() {
    }
}
