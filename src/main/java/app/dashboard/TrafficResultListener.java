/*
 * Finishes a traffic chart load by switching views on the shared availability flag; the result
 * string itself is not read. When element 0 is true, the chart layout shows, the offline label is
 * gone and the WebView is fully opaque. When it is false, the layout is invisible, the label shows
 * and the WebView is dimmed to 35% opacity. The progress bar is hidden either way.
 */
package app.dashboard;

import android.os.Handler;
import android.view.View;
import android.webkit.WebView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_gateway;

import my.util.WebviewFetcher;

public final class TrafficResultListener implements WebviewFetcher.JavascriptListener {
    public final ConstraintLayout layout;
    public final TextView textView;
    public final ProgressBar progressBar;
    public final WebView webView;
    public final boolean[] visibleFlags;

    public TrafficResultListener(ConstraintLayout layout, boolean[] available, TextView offlineTextVIew, WebView webView, ProgressBar progressBar) {
        this.layout = layout;
        this.visibleFlags = available;
        this.textView = offlineTextVIew;
        this.webView = webView;
        this.progressBar = progressBar;
    }

    @Override
    public final void onResult(String result) {
        Handler handler = DashboardDeviceDetailActivity_gateway.uiHandler;
        layout.setVisibility(visibleFlags[0] ? View.VISIBLE : View.INVISIBLE);
        textView.setVisibility(visibleFlags[0] ? View.GONE : View.VISIBLE);
        webView.setAlpha(visibleFlags[0] ? 1.0F : 0.35F);
        progressBar.setVisibility(View.GONE);
    }
}
