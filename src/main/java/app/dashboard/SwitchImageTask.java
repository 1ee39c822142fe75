/*
 * Background task that fetches the image list of the current switch from the client returned by
 * EzmUtils.getEzmClient(). It uses the activity's org, hv, network and device ids and parses the
 * JSON reply as a list of Image. The result goes to the ImageResultListener given at construction.
 * No cleanup is done on finish.
 */
package app.dashboard;

import android.os.Handler;

import cloud.ellazo.FitCloudApi;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.util.ezmcloud.model.Image;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class SwitchImageTask extends EzmAsyncTask {
    public final DashboardDeviceDetailActivity_switch activity;

    public SwitchImageTask(DashboardDeviceDetailActivity_switch dashboardDeviceDetailActivity_switch, Handler handler, ImageResultListener imageResultListener) {
        super(handler, imageResultListener);
        this.activity = dashboardDeviceDetailActivity_switch;
    }

    @Override // my.util.EzmAsyncTask
    public final Object getResult() throws Exception {
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        DashboardDeviceDetailActivity_switch dashboardDeviceDetailActivity_switch = this.activity;
        // The ids are read from the activity when the task runs, not when it is constructed.
        return EzmGsonUtils.parseJsonListResult(Image[].class, ezmClient.listDeviceImages(dashboardDeviceDetailActivity_switch.orgId, dashboardDeviceDetailActivity_switch.hvId, dashboardDeviceDetailActivity_switch.networkId, dashboardDeviceDetailActivity_switch.deviceId));
    }

    @Override // my.util.EzmAsyncTask
    public final void setFinish() {
    }
}
