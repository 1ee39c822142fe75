/*
 * WebViewClient for the memory chart page that runs reqListener with the view model's memory
 * metric JSON after each finished load, so the page has data to draw.
 */
package app.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.aps.DolphinActActivity;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.ApStatusViewModel;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryWebViewClient extends WebViewClient {

    // Hands the chart data to the page once it has loaded.
    @Override
    public final void onPageFinished(WebView webView, String url) {
        Intrinsics.checkNotNullParameter(webView, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        // The JSON is read when the page finishes, not when the client is built, so reloads get
        // current values. The script result is discarded.
        webView.evaluateJavascript("javascript:reqListener(" + this.activity.getViewModel().metricJson(ApStatusViewModel.MetricType.MEMORY) + ")", null);
    }

    public final DolphinActActivity activity;

    public MemoryWebViewClient(DolphinActActivity activity) {
        this.activity = activity;
    }
}
