/*
 * When the WebView page finishes loading, sends the view model's memory chart data as JSON to the
 * page's reqListener function.
 */
package solvoto;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class MemoryWebClient extends WebViewClient
{
	public final SolvoToFragment host;

	@Override
	public final void onPageFinished(WebView view, String url) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(url, "url");
		view.evaluateJavascript("javascript:reqListener(" + host.getViewModel().toJson(SwitchActCPUViewModel.ChartKind.MEMORY) + ")", null);
	}

	public MemoryWebClient(SolvoToFragment host)
	{
		this.host = host;
	}
}
