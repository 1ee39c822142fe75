/*
 * Requests the VLAN list for the activity's org, hv and network and returns it as a JsonObject,
 * which VlanListLoadListener reads for its "vlans" array.
 */
package app.ui.popup;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.general.networkswitch.NetworkSwitchSettingActivity;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class FetchVlanTask extends EzmAsyncTask {
    public final NetworkSwitchSettingActivity activity;

    public FetchVlanTask(NetworkSwitchSettingActivity activity, Handler handler, VlanListLoadListener listener) {
        super(handler, listener);
        this.activity = activity;
    }

    @Override // my.util.EzmAsyncTask
    public final Object getResult() throws Exception {
        // getAsJsonObject throws IllegalStateException when the response is not a JSON object, and
        // getResult lets that propagate.
        return EzmUtils.getEzmClient().listVlans(this.activity.orgId, this.activity.hvId, this.activity.networkId, 4094, true).getAsJsonObject();
    }

    @Override // my.util.EzmAsyncTask
    public final void setFinish() {
    }
}
