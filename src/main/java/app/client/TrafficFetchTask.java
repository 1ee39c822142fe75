/*
 * Background task that requests one day of AP traffic for the device named by the activity's org,
 * hv, network and device IDs. It parses the JSON reply into APRawTraffic for
 * ChannelTrafficListener, which then starts the channel fetch. Its setFinish hook does nothing.
 */
package app.client;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.ChannelStatisticsActivity;
import com.lorsara.util.ezmcloud.model.APRawTraffic;

import java.util.Arrays;
import java.util.List;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class TrafficFetchTask extends EzmAsyncTask {
    public final ChannelStatisticsActivity activity;

    @Override
    public Object getResult() throws Exception {
        // Every request carries the same eight values, 0 through 7.
        List<Integer> mac_type = Arrays.asList(0, 1, 2, 3, 4, 5, 6, 7);
        return EzmGsonUtils.parseJsonResult(APRawTraffic.class, EzmUtils.getEzmClient().getApTraffic(activity.orgId,
                activity.hvId,
                activity.networkId,
                activity.deviceId,
                "day",
                mac_type));
    }

    public TrafficFetchTask(ChannelStatisticsActivity activity, Handler handler, ChannelTrafficListener listener) {
        super(handler, listener);
        this.activity = activity;
    }

    @Override
    public void setFinish() {

    }
}
