/*
 * Once a WebView finishes loading a page, passes CPU metric data into it by calling the page's
 * reqListener JavaScript function. The data comes from the meter activity's view model.
 */
package app.switches.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.ApStatusViewModel;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchRealTimeMeterActivity;

import kotlin.jvm.internal.Intrinsics;

public final class MeterCpuWebViewClient extends WebViewClient {
    public final SwitchRealTimeMeterActivity activity;

    @Override
    public final void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        SwitchRealTimeMeterActivity switchRealTimeMeterActivity = this.activity;
        int i = SwitchRealTimeMeterActivity.DEFAULT_INDEX;
        // The metric data is concatenated straight into the script text, so it must already read
        // as a valid JavaScript argument. evaluateJavascript runs the script asynchronously, and
        // the null callback means its result is ignored.
        view.evaluateJavascript("reqListener(" + switchRealTimeMeterActivity.getViewModel().getMetricData(ApStatusViewModel.MetricType.CPU) + ")", null);
    }

    public MeterCpuWebViewClient(SwitchRealTimeMeterActivity switchRealTimeMeterActivity) {
        this.activity = switchRealTimeMeterActivity;
    }
}
