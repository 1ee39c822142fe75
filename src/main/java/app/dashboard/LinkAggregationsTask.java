/*
 * Background task that fetches the link aggregations of the switch shown in the switch detail
 * activity. It hands the parsed list to a SwitchPortResultListener through the EzmAsyncTask base.
 * The activity's org, hv, network and device ids must be set before the task runs, because
 * getResult reads them at that point.
 */
package app.dashboard;

import android.os.Handler;

import cloud.ellazo.FitCloudApi;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.util.ezmcloud.model.LinkAggregations;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class LinkAggregationsTask extends EzmAsyncTask {
    public final DashboardDeviceDetailActivity_switch activity;

    public LinkAggregationsTask(DashboardDeviceDetailActivity_switch activity, Handler handler, SwitchPortResultListener listener) {
        super(handler, listener);
        this.activity = activity;
    }

    @Override
    public final void setFinish() {
    }

    @Override
    public final Object getResult() throws Exception {
        Class type = LinkAggregations[].class;

        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        DashboardDeviceDetailActivity_switch detailActivitySwitch = activity;
        return EzmGsonUtils.parseJsonListResult(type, ezmClient.getLinkAggregations(detailActivitySwitch.orgId, detailActivitySwitch.hvId, detailActivitySwitch.networkId, detailActivitySwitch.deviceId));
    }
}
