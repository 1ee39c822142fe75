/*
 * Once the traceroute page finishes loading, injects the chart data into it and records that the
 * page is ready.
 */
package app.connectivity;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagTracerouteFragment;

public final class TracerouteWebViewClient extends WebViewClient {
    public final DiagTracerouteFragment fragment;

    public TracerouteWebViewClient(DiagTracerouteFragment diagTracerouteFragment) {
        this.fragment = diagTracerouteFragment;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(webView, "view");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(url, "url");
        DiagTracerouteFragment diagTracerouteFragment = this.fragment;
        int i = DiagTracerouteFragment.defaultIndex;
        // The JSON from buildChartJson is placed inside a call to the page's init function and run
        // after the page has loaded.
        webView.evaluateJavascript("init(" + diagTracerouteFragment.getViewModel().buildChartJson() + ");", null);
        // pageLoaded is set as soon as the script is queued; evaluateJavascript is asynchronous,
        // so init may still be running at this point.
        this.fragment.getViewModel().pageLoaded.setValue(Boolean.TRUE);
    }
}
