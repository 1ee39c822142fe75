/*
 * Once a WebView finishes loading a page, gives the port activity's Packet stat data to the page
 * by calling its reqListener JavaScript function.
 */
package app.switches.ui;

import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchPortActActivity;

import kotlin.jvm.internal.Intrinsics;
import solvoto.SwitchPortsViewModel;

public final class PortPacketWebViewClient extends WebViewClient {
    public final SwitchPortActActivity activity;

    @Override
    public final void onPageFinished(WebView view, String url) {
        Intrinsics.checkNotNullParameter(view, "view");
        Intrinsics.checkNotNullParameter(url, "url");
        SwitchPortActActivity switchPortActActivity = this.activity;
        int i = SwitchPortActActivity.DEFAULT_INDEX;
        // The stat data is put into the script as raw text, so it must already be valid
        // JavaScript. The null callback means the result is ignored.
        view.evaluateJavascript("reqListener(" + switchPortActActivity.getViewModel().getStatData(SwitchPortsViewModel.PortStatKind.Packet) + ")", null);
    }

    public PortPacketWebViewClient(SwitchPortActActivity switchPortActActivity) {
        this.activity = switchPortActActivity;
    }
}
