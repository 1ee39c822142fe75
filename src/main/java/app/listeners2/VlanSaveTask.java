/*
 * Sends a create-VLAN request addressed by the activity's orgId, hvId and networkId, with a JSON
 * body holding the VLAN id and name. It parses the reply into a StatusCode. The result goes to the
 * VlanSaveResultListener that the constructor passes to the base class together with the Handler.
 */
package app.listeners2;

import android.os.Handler;

import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.switchdetail.VlanSettingActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class VlanSaveTask extends EzmAsyncTask {
    public final VlanSettingActivity activity;
    public final int vlanId;
    public final String vlanName;

    public VlanSaveTask(VlanSettingActivity vlanSettingActivity, Handler handler, VlanSaveResultListener vlanSaveResultListener, int vlanId, String vlanName) {
        super(handler, vlanSaveResultListener);
        this.activity = vlanSettingActivity;
        this.vlanId = vlanId;
        this.vlanName = vlanName;
    }

    public final Object getResult() throws Exception {
        Class cls;
        JsonObject jsonObject = new JsonObject();
        // Produces a body such as {"id": 10, "name": "lab"}. Gson adds a null vlanName as a JSON
        // null.
        jsonObject.addProperty("id", this.vlanId);
        jsonObject.addProperty("name", this.vlanName);
        cls = StatusCode.class;
        return (StatusCode) EzmGsonUtils.parseJsonResult(cls, EzmUtils.getEzmClient().createVlan(this.activity.orgId, this.activity.hvId, this.activity.networkId, jsonObject));
    }

    public final void setFinish() {
    }
}
