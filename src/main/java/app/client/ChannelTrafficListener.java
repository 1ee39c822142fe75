/*
 * First stage of loading channel statistics. On a traffic reply it stores the timezone-converted
 * traffic list and the summary on the activity, then creates the channel fetch task. A failure at
 * either stage hides the loading indicator.
 */
package app.client;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.ChannelStatisticsActivity;
import com.lorsara.util.ezmcloud.model.APRawTraffic;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class ChannelTrafficListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final ChannelStatisticsActivity activity;

    @Override
    public void onSuccess(Object result) {
        APRawTraffic rawTraffic = (APRawTraffic) result;

        activity.trafficList = rawTraffic.toAPTrafficList(EzmUtils.getNetworkIDInfo().getTimezone());
        activity.summary = rawTraffic.summary();


        // The summary must already be assigned at this point, because the channel listener reads
        // it to fill in the download and upload totals.
        ChannelDataListener channelDataListener = new ChannelDataListener(activity);
        new ChannelFetchTask(activity, ChannelStatisticsActivity.handler, channelDataListener);
    }

    public ChannelTrafficListener(ChannelStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        activity.setLoadingVisible(false);
    }
}
