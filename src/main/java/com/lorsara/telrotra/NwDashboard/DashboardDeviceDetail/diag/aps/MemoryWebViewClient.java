/*
 * Once the hosted page finishes loading, passes the fragment's memory metric JSON to the page's
 * reqListener function.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class MemoryWebViewClient extends WebViewClient {
    public final DiagActivityFragment fragment;

    public MemoryWebViewClient(DiagActivityFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onPageFinished(WebView view, String url) {
        // The JSON is spliced in as source text, so it must be a valid JavaScript expression, such
        // as an object literal.
        view.evaluateJavascript("javascript:reqListener(" + fragment.getViewModel().getMetricJson(ApStatusViewModel.MetricType.MEMORY) + ")", null);
    }
}
