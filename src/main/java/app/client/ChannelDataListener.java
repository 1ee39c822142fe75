/*
 * Fills the channel statistics screen once channel utilization arrives, which is the last step
 * after traffic has loaded. It converts the raw reply into the activity's channelList using the
 * network's timezone. It then writes the client count and the download and upload totals from the
 * summary stored earlier, sets up the throughput WebView and loads its local chart page.
 */
package app.client;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.ChannelStatisticsActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.APRawChannel;

import app.tensor.ActionDispatcher;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class ChannelDataListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final ChannelStatisticsActivity activity;

    @Override
    public void onSuccess(Object result) {
        APRawChannel rawChannel = (APRawChannel) result;

        activity.channelList = rawChannel.toAPChannelList(EzmUtils.getNetworkIDInfo().getTimezone());

        int clients = activity.clientCount;
        String clientString = activity.getString(R.string.Clients);
        activity.clientsText.setText(clients + " " + clientString);

        // traffic
        activity.downloadText.setText(EzmUtils.displayBytes(activity.summary.getDownload(), false, " "));
        activity.uploadText.setText(EzmUtils.displayBytes(activity.summary.getUpload(), false, " "));


        // JavaScript and the "Android" bridge must be set up before loadUrl, because an interface
        // added to a WebView only appears to pages loaded after it is added.
        activity.throughputWebView.getSettings().setJavaScriptEnabled(true);
        activity.throughputWebView.setWebViewClient(new ChannelChartClient(activity));
        activity.throughputWebView.addJavascriptInterface(new TooltipBridge(new ActionDispatcher(8, activity)), "Android");
        activity.throughputWebView.loadUrl("file:///android_asset/ap_throughput.html");

        activity.setLoadingVisible(false);
    }

    public ChannelDataListener(ChannelStatisticsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        activity.setLoadingVisible(false);
    }
}
