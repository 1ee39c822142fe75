/*
 * Fetches one access point's details from the cloud client, using the organization, network, group
 * and device IDs it was built with. It parses the reply into a NetworkDeviceAp and passes it to
 * ApStatusListener, which either stores it or schedules another check.
 */
package app.client;

import android.os.Handler;
import android.util.Log;

import cloud.ellazo.FitCloudApi;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Mesh;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class MeshDeviceDetailTask extends EzmAsyncTask {

    public final String orgId;
    public final String networkId;
    public final String groupId;
    public final String deviceId;
    public final DashboardDeviceDetailActivity_Mesh activity;


    @Override
    public final void setFinish() {
        // Releasing the activity's task slot on finish lets later checks for an empty slot succeed
        // and store a new task.
        this.activity.task = null;
    }

    public MeshDeviceDetailTask(DashboardDeviceDetailActivity_Mesh mesh, Handler handler, ApStatusListener apStatusListener, String deviceId, String orgId, String networkId, String groupId) {
        super(handler, apStatusListener);
        this.activity = mesh;
        this.deviceId = deviceId;
        this.orgId = orgId;
        this.networkId = networkId;
        this.groupId = groupId;
    }

    @Override
    public final Object getResult() throws Exception {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        // Writes one debug line per attempt under the DashDetailMesh tag, carrying the device ID,
        // which makes repeated delayed checks visible in the log.
        Log.d("DashDetailMesh", new StringBuilder("try get network device detail for : ").append(this.deviceId).toString());
        // getAp takes org, network, group and device in that order, which differs from the
        // constructor's device-first parameter order.
        return EzmGsonUtils.parseJsonResult(NetworkDeviceAp.class, ezmClient.getAp(this.orgId, this.networkId, this.groupId, this.deviceId));
    }
}
