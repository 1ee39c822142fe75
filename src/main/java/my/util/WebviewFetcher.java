/*
 * Drives a WebView page that renders data supplied by subclasses. parseData turns an item into the
 * argument text for the page's reqListener function, and loadData runs that call and reports the
 * script's return value to a JavascriptListener. The constructor queues a DispatchRunnable on the
 * WebView. configureWebView, reachable through initWebView, enables JavaScript, registers an
 * "Android" bridge for tooltip events and loads the page. The page may not have finished loading
 * when loadData is called, so loadData stores the latest non-null string and callback, and
 * onPageFinished replays them. updateTooltip passes a legend index into the page and then echoes
 * it to the tooltip listener.
 */
package my.util;

import android.util.Log;
import android.webkit.JavascriptInterface;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import motion.DispatchRunnable;

public abstract class WebviewFetcher<T> {
    private final WebView webView;
    /**
     * Set once the page reports it has finished loading. Until then, loadData only records its
     * input for onPageFinished to replay.
     */
    private boolean loaded;
    /**
     * Last string produced by parseData, kept for the replay in onPageFinished. It is null until
     * loadData succeeds once.
     */
    private String jsonData;
    private JavascriptListener resultCallback;
    /**
     * Read at the moment of each event by both the JavaScript bridge and updateTooltip, so a
     * listener set later still receives later events.
     */
    private JavascriptTooltipListener tooltipCallback;

    /**
     * Object exposed to page script under the name "Android". Its onTooltipEvent forwards count
     * and status unchanged to the wrapped listener.
     */
    public static class WebViewInterface{
        public JavascriptTooltipListener callback;
        public WebViewInterface(JavascriptTooltipListener cb){
            callback = cb;
        }
        @JavascriptInterface
        public void onTooltipEvent(int count, boolean status) {
            callback.onTooltipChanged(count, status);
        }
    }

    public WebviewFetcher(WebView webView, String assetFileName){
        loaded = false;
        jsonData = null;
        resultCallback = null;
        tooltipCallback = null;
        this.webView = webView;

        // The setup runnable is queued with post, so it runs later on the UI thread rather than
        // inside the constructor.
        this.webView.post(
                new DispatchRunnable(
                        12,
                        this,
                        assetFileName
                )
        );
    }

    /**
     * Static entry point that forwards to the private configureWebView.
     */
    public static void initWebView(WebviewFetcher _this, String assetFileName) { _this.configureWebView(assetFileName); }
    private void configureWebView(String assetFileName){
        WebSettings webSettings = webView.getSettings();
        // JavaScript must be enabled for the reqListener and onLegendEvent calls to run. Scripts
        // are not allowed to open windows on their own.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(false);
        webSettings.setCacheMode(WebSettings.LOAD_DEFAULT);

        // The bridge looks up tooltipCallback on every event instead of capturing it, so a
        // listener set by a later loadData is reached. While the field is null, events are
        // dropped.
        webView.addJavascriptInterface(new WebViewInterface((int count, boolean status) -> {
            JavascriptTooltipListener l = WebviewFetcher.this.tooltipCallback;
            if (l!=null) l.onTooltipChanged(count,status);
        }),"Android");

        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                // loaded is set before the replay, so loadData calls from now on run their script
                // immediately instead of only storing it.
                WebviewFetcher.this.loaded = true;
                if (WebviewFetcher.this.jsonData != null) {
                    // Only the most recent data and callback from loadData are replayed; earlier
                    // calls made before the page finished were overwritten.
                    String f = "javascript:reqListener(" + jsonData + ")";
                    view.evaluateJavascript(f, resultString -> {
                        if (WebviewFetcher.this.resultCallback != null) {
                            WebviewFetcher.this.resultCallback.onResult(resultString);
                        }
                    });
                }

            }
        });

        // assetFileName is handed to loadUrl unchanged.
        webView.loadUrl(assetFileName);
    }

    public interface JavascriptListener {
        void onResult(String resultString);
    }

    public interface JavascriptTooltipListener {
        void onTooltipChanged(int count, boolean status);
    }

    /**
     * Produces the text placed inside reqListener(...). For example, {"a":1} becomes
     * reqListener({"a":1}). Returning null makes loadData do nothing and return false.
     */
    public abstract String parseData(T item) ;

    /**
     * If the page is loaded, runs the script at once. In either case it stores the string and
     * callback so a later page finish replays them. Returns true whenever parseData gave a
     * non-null string.
     */
    public final boolean loadData(final T data, final JavascriptListener resultCallback) {
        final String parseResult = parseData(data);
        if (parseResult==null) return false;

        // Before the page finishes nothing runs here; onPageFinished picks up the stored jsonData
        // instead.
        if (loaded) {
            webView.evaluateJavascript("javascript:reqListener(" + parseResult + ")"
                , resultString -> {
                    if (resultCallback != null) {
                        resultCallback.onResult(resultString);
                    }
                }
            );
        }
        jsonData = parseResult;
        this.resultCallback = resultCallback;

        return true;
    }

    /**
     * Works like the two-argument form but also replaces the tooltip listener. The immediate
     * result goes through dispatchResult, which skips a null listener.
     */
    public final boolean loadData(final T data, final JavascriptListener resultCallback, JavascriptTooltipListener tooltipCallback) {
        final String parseResult = parseData(data);
        if (parseResult==null) return false;

        if (loaded) {
            webView.evaluateJavascript("javascript:reqListener(" + parseResult + ")"
                    , new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String resultString) {
                            WebviewFetcher.dispatchResult(resultCallback, resultString);
                        }
                    });
        }
        jsonData = parseResult;
        this.resultCallback = resultCallback;
        this.tooltipCallback = tooltipCallback;

        return true;
    }

    /**
     * Public static hook that forwards to notifyListener, which delivers a script result only when
     * the listener is non-null.
     */
    public static void dispatchResult(JavascriptListener callback, final String resultString) { notifyListener(callback, resultString); }
    private static void notifyListener(JavascriptListener callback, final String resultString){
        if(callback != null) {
            callback.onResult(resultString);
        }
    }

    /**
     * Calls the page's onLegendEvent with count. Only after that script returns is the current
     * tooltip listener told of the change, with status passed through unchanged. Before the page
     * has loaded, the call is ignored.
     */
    public final void updateTooltip(final int count, final boolean status) {
        if (loaded) {
            webView.evaluateJavascript("onLegendEvent(" + count + ")", new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String resultString) {
                    JavascriptTooltipListener l = WebviewFetcher.this.tooltipCallback;
                    if (l!=null) {
                        Log.d("WebviewFetcher", "updateTooltip " + count);
                        l.onTooltipChanged(count, status);
                    }
                }
            });
        }
    }
}
