package diagevents

import android.webkit.JavascriptInterface
import listener.TableRowListener

/**
 * The traceroute chart page's "Android" object: the page calls these from its scripts (on the
 * WebView's JavaScript thread) and they hand on to the screen's hops table.
 */
class TraceRouteBridge(private val listener: TableRowListener) {
    @JavascriptInterface
    fun onTooltipEvent(row: Int) = listener.onTooltipEvent(row)

    @JavascriptInterface
    fun onClearTooltipEvent() = listener.onClearTooltipEvent()
}
