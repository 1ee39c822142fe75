/*
 * Background task that requests one day of channel utilization for the device named by the
 * activity's org, hv, network and device IDs. It parses the JSON reply into an APRawChannel for
 * ChannelDataListener. Its setFinish hook does nothing.
 */
package app.client;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.ChannelStatisticsActivity;
import com.lorsara.util.ezmcloud.model.APRawChannel;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class ChannelFetchTask extends EzmAsyncTask {
    public final ChannelStatisticsActivity activity;

    @Override
    public Object getResult() throws Exception {
        return EzmGsonUtils.parseJsonResult(APRawChannel.class, EzmUtils.getEzmClient().getChannelUtilization(activity.orgId,
                activity.hvId,
                activity.networkId,
                activity.deviceId,
                "day"));
    }

    public ChannelFetchTask(ChannelStatisticsActivity activity, Handler handler, ChannelDataListener listener) {
        super(handler, listener);
        this.activity = activity;
    }

    @Override
    public void setFinish() {
    }
}
