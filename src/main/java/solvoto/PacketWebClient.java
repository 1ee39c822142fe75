/*
 * Once the WebView page has loaded, sends the ports view model's packet statistics as JSON to the
 * page's reqListener function.
 */
package solvoto;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import kotlin.jvm.internal.Intrinsics;

public final class PacketWebClient extends WebViewClient
{
	public final SwitchPortsFragment host;

	@Override
	public final void onPageFinished(WebView view, String url) {
		Intrinsics.checkNotNullParameter(view, "view");
		Intrinsics.checkNotNullParameter(url, "url");

		String json = host.getViewModel().toJson(SwitchActPortsViewModel.PortStatKind.Packet);
		view.evaluateJavascript("reqListener(" + json + ")", null);
	}

	public PacketWebClient(SwitchPortsFragment host)
	{
		this.host = host;
	}
}
