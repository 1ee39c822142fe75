/*
 * Sends a network-wide access point policy to the cloud client for the activity's orgId, hvId and
 * networkId, and parses the reply into a StatusCode. MeshSwitchListener then checks that status
 * for 200 before storing a category lookup.
 */
package app.client;

import android.os.Handler;

import cloud.ellazo.FitCloudApi;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Mesh;
import com.lorsara.util.ezmcloud.model.NetworkWideAP;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class NetworkWideApUpdateTask extends EzmAsyncTask {

    public final NetworkWideAP networkWideAp;
    public final DashboardDeviceDetailActivity_Mesh activity;


    @Override
    public final void setFinish() {
        // Clears the activity's shared task slot, so later checks for an empty slot can pass.
        this.activity.task = null;
    }

    public NetworkWideApUpdateTask(DashboardDeviceDetailActivity_Mesh mesh, Handler handler, MeshSwitchListener meshSwitchListener, NetworkWideAP networkWideAP) {
        super(handler, meshSwitchListener);
        this.activity = mesh;
        this.networkWideAp = networkWideAP;
    }

    @Override
    public final Object getResult() throws Exception {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        // The policy object is sent as given, while the IDs are read from the activity when
        // getResult runs, not when the task is built.
        return EzmGsonUtils.parseJsonResult(StatusCode.class, ezmClient.updateApPolicy(this.activity.orgId, this.activity.hvId, this.activity.networkId, this.networkWideAp));
    }
}
