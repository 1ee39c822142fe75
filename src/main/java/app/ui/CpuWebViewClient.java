/*
 * WebViewClient for the CPU chart page that calls reqListener with the view model's CPU metric
 * JSON each time a page finishes loading.
 */
package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinActActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.ApStatusViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class CpuWebViewClient extends WebViewClient {

    // Hands the chart data to the page once it has loaded.
    @Override
    public final void onPageFinished(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // The JSON is fetched when the load finishes rather than when the client is built, so a
        // reload gets current values. The script result is ignored.
        webView.evaluateJavascript("reqListener(" + this.activity.getViewModel().metricJson(ApStatusViewModel.MetricType.CPU) + ")", null);
    }

    public final DolphinActActivity activity;

    public CpuWebViewClient(DolphinActActivity activity) {
        this.activity = activity;
    }
}
