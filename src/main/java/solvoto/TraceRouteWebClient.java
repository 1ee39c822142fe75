/*
 * When the trace route page finishes loading, passes the view model's chart JSON to the page's
 * init function and then sets the view model's pageLoaded flag.
 */
package solvoto;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchTraceRouteFragment;

import kotlin.jvm.internal.Intrinsics;

public final class TraceRouteWebClient extends WebViewClient
{
	public final SwitchTraceRouteFragment fragment;

	@Override
	public final void onPageFinished(WebView view, String url) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(url, "url");
		// evaluateJavascript runs asynchronously, so init may not have finished by the time the
		// flag is set.
		view.evaluateJavascript("init(" + fragment.getViewModel().buildChartJson() + ");", null);
		// setValue must run on the main thread, where WebViewClient callbacks are delivered.
		this.fragment.getViewModel().pageLoaded.setValue(Boolean.TRUE);
	}

	public TraceRouteWebClient(SwitchTraceRouteFragment fragment)
	{
		this.fragment = fragment;
	}
}
