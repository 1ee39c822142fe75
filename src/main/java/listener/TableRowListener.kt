package listener

/**
 * What the traceroute chart page reports about the hops table: a hop picked on the chart (its
 * 1-based row) and the tooltip closed. Passed on by the page's "Android" bridge (TraceRouteBridge).
 */
interface TableRowListener {
    fun onTooltipEvent(row: Int)

    fun onClearTooltipEvent()
}
