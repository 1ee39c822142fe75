/*
 * JavaScript bridge for the channel statistics page. A tooltip event from the WebView carries an
 * index, which is posted to the main thread as a ChannelUpdateRunnable for the
 * ChannelStatisticsActivity held in the dispatcher's target.
 */
package app.client;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

import app.tensor.ActionDispatcher;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.ChannelStatisticsActivity;

public final class TooltipBridge {

    public final ActionDispatcher owner;

    public TooltipBridge(ActionDispatcher owner) {
        this.owner = owner;

    }

    @JavascriptInterface
    public final void onTooltipEvent(final int index) {
        final ChannelStatisticsActivity activity = (ChannelStatisticsActivity) this.owner.target;
        // JavascriptInterface methods run on a WebView background thread, so the update is posted
        // to the main looper. The cast requires owner.target to be a ChannelStatisticsActivity.
        new Handler(Looper.getMainLooper()).post(new ChannelUpdateRunnable(index, 0, activity));
    }

}
