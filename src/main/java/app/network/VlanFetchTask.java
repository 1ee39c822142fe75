/*
 * Runs the VLAN listing on a background task and hands the response object to VlanListListener,
 * which reads its vlans array.
 */
package app.network;

import android.os.Handler;

import com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail;

import cloud.ellazo.FitCloudApi;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

/**
 * Fetches the VLANs of the network the SSID detail screen belongs to.
 */
public final class VlanFetchTask extends EzmAsyncTask {
    public final OrgTabSSIDDetail ssidDetail;
    @Override
    public final Object getResult() throws Exception {
        final FitCloudApi api = EzmUtils.getEzmClient();
        final OrgTabSSIDDetail ssidDetail = this.ssidDetail;
        // The arguments 4094 and false are passed as given. getAsJsonObject throws if the response
        // is not a JSON object, ending the task with that exception.
        return api.listVlans(ssidDetail.orgId, ssidDetail.hvId, ssidDetail.networkId, 4094, false).getAsJsonObject();
    }

    public VlanFetchTask(OrgTabSSIDDetail ssidDetail, Handler handler, VlanListListener list) {
        super(handler, list);
        this.ssidDetail = ssidDetail;
    }

    @Override
    public final void setFinish() {
    }
}
