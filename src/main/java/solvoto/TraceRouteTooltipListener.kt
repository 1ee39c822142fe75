/*
 * Selects the matching row in the trace-route fragment's TableView when a tooltip event arrives,
 * scrolling it into view first when it is off-screen, and resets the fragment's selection on the
 * main dispatcher when the tooltip clears.
 */
package solvoto

import android.view.View
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import binding.FragmentSwitchTraceRouteBinding
import com.evrencoskun.tableview.TableView
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchTraceRouteFragment
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import listener.TableRowListener

class TraceRouteTooltipListener(fragment: SwitchTraceRouteFragment) : TableRowListener {
  private val fragment: SwitchTraceRouteFragment
  override fun onTooltipEvent(row: Int) {
    val b: FragmentSwitchTraceRouteBinding = fragment.binding
    val table: TableView = b.listView as TableView
    // Event rows are offset by one from table positions, so row 3 maps to position 2.
    val scrollPos: Int = row - 1
    val rowManager: LinearLayoutManager = table.getRowHeaderLayoutManager()
    val firstVisible: Int = rowManager.findFirstVisibleItemPosition()
    val endChild: View? = rowManager.findViewByPosition(rowManager.findLastVisibleItemPosition())
    // Falls back to NO_POSITION (-1) when the last visible view is not found, which makes any
    // non-negative position count as off-screen.
    val lastVisible: Int = if (endChild != null) rowManager.getPosition(endChild) else RecyclerView.NO_POSITION
    // With positions 4 to 10 visible, position 2 or 12 scrolls first, while 7 is selected
    // directly.
    val scrolled: Boolean = scrollPos > lastVisible || firstVisible > scrollPos
    if (scrolled) {
      // scroll the row into view first, then select it once the scroll has settled
      fragment.lifecycleScope.launch(Dispatchers.Main) {
        table.scrollToRowPosition(scrollPos)
        delay(100)
        table.setSelectedRow(scrollPos)
      }
    } else {
      table.setSelectedRow(scrollPos)
    }
  }

  override fun onClearTooltipEvent() {
    fragment.lifecycleScope.launch(Dispatchers.Main) {
      fragment.resetSelection()
    }
  }

  init {
    this.fragment = fragment
  }
}
