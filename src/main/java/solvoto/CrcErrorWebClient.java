/*
 * After the WebView page finishes loading, hands the ports view model's CRC error statistics, as
 * JSON, to the page's reqListener function.
 */
package solvoto;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class CrcErrorWebClient extends WebViewClient
{
	public final SwitchPortsFragment host;

	@Override
	public final void onPageFinished(WebView view, String url) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(url, "url");
		String json = host.getViewModel().toJson(SwitchActPortsViewModel.PortStatKind.CrcError);
		// The JSON is spliced unquoted into the script text, so it must form a valid JavaScript
		// expression.
		view.evaluateJavascript("javascript:reqListener(" + json + ")", null);
	}

	public CrcErrorWebClient(SwitchPortsFragment host)
	{
		this.host = host;
	}
}
