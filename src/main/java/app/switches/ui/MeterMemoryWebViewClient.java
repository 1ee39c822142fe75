/*
 * Once a WebView finishes loading a page, passes memory metric data into it by calling the page's
 * reqListener JavaScript function. The data comes from the meter activity's view model.
 */
package app.switches.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.ApStatusViewModel;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchRealTimeMeterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MeterMemoryWebViewClient extends WebViewClient {
    public final SwitchRealTimeMeterActivity activity;

    @Override
    public final void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        SwitchRealTimeMeterActivity switchRealTimeMeterActivity = this.activity;
        int i = SwitchRealTimeMeterActivity.DEFAULT_INDEX;
        // Inside evaluated script, the javascript: prefix parses as a JavaScript statement label,
        // so reqListener runs just as it would without it. The metric data is placed into the call
        // as raw script text.
        view.evaluateJavascript("javascript:reqListener(" + switchRealTimeMeterActivity.getViewModel().getMetricData(ApStatusViewModel.MetricType.MEMORY) + ")", null);
    }

    public MeterMemoryWebViewClient(SwitchRealTimeMeterActivity switchRealTimeMeterActivity) {
        this.activity = switchRealTimeMeterActivity;
    }
}
