/*
 * Starts loading one traffic chart for the gateway detail screen into a WebView. It builds a
 * TrafficChartFetcher, a MultiTouchListener on the WebView and a TrafficResultListener around one
 * shared one-element boolean array, so all three see the same availability flag. The result
 * listener passed to loadData uses that flag to choose between showing the chart and showing the
 * offline label, and it hides the progress bar.
 */
package app.dashboard;

import android.os.Handler;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.signup.MultiTouchListener;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_gateway;
import com.lorsara.telrotra.NwDashboard.TrafficChartFetcher;
import com.lorsara.util.ezmcloud.model.NetworkGatewayTraffic;

import my.util.EzmUtils;
import my.util.WebviewFetcher;

public final class GatewayTrafficRunnable implements Runnable {
    public final DashboardDeviceDetailActivity_gateway activity;
    public final ConstraintLayout layout;
    public final TextView trafficLabel;
    public final NetworkGatewayTraffic traffic;
    public final EzmUtils.TrafficMode trafficMode;
    public final String url;
    public final ProgressBar progressBar;
    public final WebView webView;

    public GatewayTrafficRunnable(DashboardDeviceDetailActivity_gateway gateway, WebView webView, String url, EzmUtils.TrafficMode trafficMode, NetworkGatewayTraffic traffic, ConstraintLayout layout, TextView trafficLabel, ProgressBar progressBar) {
        this.activity = gateway;
        this.webView = webView;
        this.url = url;
        this.trafficMode = trafficMode;
        this.traffic = traffic;
        this.layout = layout;
        this.trafficLabel = trafficLabel;
        this.progressBar = progressBar;
    }

    @Override
    public final void run() {
        DashboardDeviceDetailActivity_gateway gateway = this.activity;
        WebView webView = this.webView;
        String url = this.url;
        EzmUtils.TrafficMode trafficMode = this.trafficMode;
        NetworkGatewayTraffic traffic = this.traffic;

        Handler handler = DashboardDeviceDetailActivity_gateway.uiHandler;
        gateway.getClass();
        // A one-element array is used instead of a plain boolean so the same mutable cell can be
        // shared by reference among the fetcher and both listeners. It starts false, which the
        // result listener treats as offline, until something writes element 0.
        boolean[] available = {false};
        WebviewFetcher fetcher = new TrafficChartFetcher(gateway, webView, url, trafficMode, available);
        webView.setOnTouchListener(new MultiTouchListener(3, available));
        fetcher.loadData(traffic, new TrafficResultListener(layout, available, trafficLabel, webView, progressBar));
    }
}
