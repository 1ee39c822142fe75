/*
 * Once the WebView page finishes loading, passes the view model's CPU chart JSON as the argument
 * to the page's reqListener function, so the page must define it by then.
 */
package solvoto;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class CpuWebClient extends WebViewClient
{
	public final SolvoToFragment host;

	@Override
	public final void onPageFinished(WebView view, String url) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(url, "url");
		view.evaluateJavascript("reqListener(" + host.getViewModel().toJson(SwitchActCPUViewModel.ChartKind.CPU) + ")", null);
	}

	public CpuWebClient(SolvoToFragment host)
	{
		this.host = host;
	}
}
