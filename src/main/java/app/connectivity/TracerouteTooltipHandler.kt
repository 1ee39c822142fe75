/*
 * Shows or clears a tooltip on a table row in the traceroute fragment. The incoming row number is
 * shifted down by one to get the table position. If that position is outside the visible window,
 * the table scrolls there first and selects the row after a short delay on the main thread;
 * otherwise it selects it at once. Clearing runs the fragment's clearSelection on the main thread.
 */
package app.connectivity

import androidx.lifecycle.lifecycleScope
import com.evrencoskun.tableview.TableView
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagTracerouteFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.TableRowListener

class TracerouteTooltipHandler(private val fragment: DiagTracerouteFragment)
    : TableRowListener {
    override fun onTooltipEvent(row: Int) {
        // For example, row 3 becomes table position 2.
        var mRow = row - 1
        with(fragment.binding.tableView) {
            val manager = this.rowHeaderLayoutManager
            var vmFirst = manager.findFirstVisibleItemPosition()
            val vmFullyVisibleLast = manager.findLastCompletelyVisibleItemPosition()

            // Compares against the first partly visible row but the last completely visible one,
            // so a row cut off at the bottom also triggers a scroll.
            if (mRow > vmFullyVisibleLast || vmFirst > mRow) {
                // scroll the table to the desired row first
                fragment.lifecycleScope.launch(Dispatchers.Main) {
                    this@with.scrollToRowPosition(mRow)

                    // now, start the selection (tooltip) display (after short delay)
                    delay(100)
                    this@with.setSelectedRow(mRow)
                }
            } else {
                this.setSelectedRow(mRow)
            }
        }
    }

    override fun onClearTooltipEvent() {
        // Launched on Main so the selection is cleared on the UI thread, whatever thread calls
        // this.
        fragment.lifecycleScope.launch(Dispatchers.Main) {
            fragment.clearSelection()
        }
    }
}
