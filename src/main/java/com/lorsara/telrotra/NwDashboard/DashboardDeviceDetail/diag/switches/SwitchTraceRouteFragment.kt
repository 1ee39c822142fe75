/*
 * Shows a switch traceroute screen: a host field, a max-hop picker, a trace button, a WebView
 * chart and a table of hops. onCreateView finds the views, builds the binding, wires the
 * listeners, loads the chart page and attaches the table adapter. onViewCreated observes the view
 * model's LiveData. When a record arrives while tracing is flagged, updateRoutes pushes the chart
 * JSON to the page through JavaScript and refills the table. startTrace launches the traceroute on
 * the IO dispatcher inside the view model's scope.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.text.Layout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.Menu
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupMenu
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.core.view.isGone
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels

import app.ui.adapter.TracerouteAdapter

import binding.FragmentSwitchTraceRouteBinding

import com.evrencoskun.tableview.TableView
import com.lorsara.telrotra.R

import app.connectivity.TracerouteViewModel
import app.connectivity.TraceRouteCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

import callbacks.DiagEventListener
import diagevents.TraceRouteBridge

import my.data.TracerouteRecord

import solvoto.TraceRouteRowListener
import solvoto.TraceRouteTextWatcher
import solvoto.TraceRouteTooltipListener
import solvoto.TraceRouteWebClient

import viewmodels.DeviceDetailViewModelFactory
import viewmodels.DeviceType

class SwitchTraceRouteFragment : Fragment() {

    /**
     * Assigned in onCreateView. Reading it earlier throws UninitializedPropertyAccessException, so
     * companion helpers must run only after the view exists.
     */
    lateinit var binding: FragmentSwitchTraceRouteBinding
    lateinit var mAdapter: TracerouteAdapter

    /**
     * The factory runs on first access and casts the activity to DiagEventListener, so a host
     * activity that does not implement it fails with ClassCastException.
     */
    val viewModel: TracerouteViewModel by viewModels {
        val diag = requireActivity() as DiagEventListener
        DeviceDetailViewModelFactory(
            DeviceType.Traceroute.INSTANCE,
            requireActivity().application,
            diag.networkId,
            diag.getDeviceMac(),
            diag.getSseApi()
        )
    }

    companion object {
        /** Tag of the trace button's DispatchClick: any value but 0 starts a traceroute. */
        const val TRACE_ROUTE_ID = 1
        const val DEFAULT_INDEX = 0

        @JvmStatic
        fun showTooltip(fragment: SwitchTraceRouteFragment, position: Int) {
            // The callback is null, so whatever the page's showTooltip returns is ignored.
            fragment.binding.webView.evaluateJavascript("showTooltip($position);", null)
        }

        fun updateRoutes(fragment: SwitchTraceRouteFragment, record: TracerouteRecord) {
            val chartJson = fragment.viewModel.buildChartJson()
            fragment.binding.webView.evaluateJavascript("update($chartJson);", null)

            // An empty route list makes the summary invisible, which keeps its layout space, and
            // removes the list entirely with gone.
            fragment.binding.summaryText.isInvisible = record.routeList.isEmpty()
            fragment.binding.listView.isGone = record.routeList.isEmpty()
            fragment.binding.summaryText.text = "${fragment.requireContext().getString(R.string.Last_Update)} ${record.dateString}"
            fragment.resetSelection()

            // These are 1-based row numbers taken from recordView's current value, not from the
            // record argument. Three routes give [1, 2, 3]; a null value gives an empty list.
            val numList = fragment.viewModel.recordView.value?.routeList?.let { routes -> List(routes.size) { it + 1 } }.orEmpty()
            val headerData = arrayOf(
                fragment.getString(R.string.hop_ip),
                fragment.getString(R.string.hop_name),
                fragment.getString(R.string.min_latency),
                fragment.getString(R.string.max_latency),
                fragment.getString(R.string.avg_latency)
            ).asList()
            val tableData = fragment.viewModel.buildRouteTable()
            val paint = TextPaint().apply { textSize = 16f }
            // Each width is the text's desired width at 16px plus 28, then scaled by density. For
            // example, 92.4 truncates to 92, plus 28 is 120, which becomes 240 px at density 2.
            // Only the first two columns also measure cell text; the latency columns measure the
            // header alone.
            val columnWidths = mutableListOf<Int>(
                fragment.toPixels(Layout.getDesiredWidth(fragment.longestText(headerData[0], tableData.mapTo(ArrayList<String>(tableData.size)) { it[0] }), paint).toInt() + 28),
                fragment.toPixels(Layout.getDesiredWidth(fragment.longestText(headerData[1], tableData.mapTo(ArrayList<String>(tableData.size)) { it[1] }), paint).toInt() + 28),
                fragment.toPixels(Layout.getDesiredWidth(headerData[2], paint).toInt() + 28),
                fragment.toPixels(Layout.getDesiredWidth(headerData[3], paint).toInt() + 28),
                fragment.toPixels(Layout.getDesiredWidth(headerData[4], paint).toInt() + 28),
            )
            // The list is cleared before refilling so widths from an earlier record never remain.
            fragment.mAdapter.columnWidths.apply {
                clear()
                addAll(columnWidths)
            }
            fragment.mAdapter.rowHeights.apply {
                clear()
                // Row heights are filled from the view model's getRouteWidths values.
                addAll(fragment.viewModel.getRouteWidths())
            }
            // Items are set only after both size lists are replaced, so the table lays out with
            // the new sizes.
            fragment.mAdapter.setAllItems(headerData, numList, tableData)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_switch_trace_route, container, false)

        // 綁定版面元件，缺少任一元件即拋出例外
        fun <T : View> findRequired(id: Int): T =
            view.findViewById<T>(id)
                ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))

        val clHost = findRequired<ConstraintLayout>(R.id.cl_host)
        // The result is discarded. The call only makes a missing view fail here.
        findRequired<ConstraintLayout>(R.id.cl_loading)
        val etHost = findRequired<EditText>(R.id.et_host)
        val half = findRequired<Guideline>(R.id.half)
        findRequired<TextView>(R.id.hop)
        val ivHopOption = findRequired<ImageView>(R.id.iv_hop_option)
        val ivTrace = findRequired<ImageView>(R.id.iv_trace)
        val llContent = findRequired<LinearLayout>(R.id.ll_content)
        val llTrace = findRequired<LinearLayout>(R.id.ll_trace)
        val pbTrace = findRequired<ProgressBar>(R.id.pb_trace)
        val tableView = findRequired<TableView>(R.id.table_view)
        val tvHop = findRequired<TextView>(R.id.tv_hop)
        val tvLastUpdate = findRequired<TextView>(R.id.tv_last_update)
        val wvTraceroute = findRequired<WebView>(R.id.wv_traceroute)
        // The root is cast to ConstraintLayout, so a layout with another root type throws
        // ClassCastException.
        binding = FragmentSwitchTraceRouteBinding(
            view as ConstraintLayout, clHost, etHost, half, ivHopOption, ivTrace,
            llContent, llTrace, pbTrace, tableView, tvHop, tvLastUpdate, wvTraceroute
        )

        // 追蹤/停止追蹤按鈕
        llTrace.setOnClickListener(app.net.ui.DispatchClick(TRACE_ROUTE_ID, this))
        binding.header.addTextChangedListener(TraceRouteTextWatcher(this))

        // 跳數選單
        val hopOptionListener = View.OnClickListener { v ->
            val popupMenu = PopupMenu(requireContext(), v)
            // This adds eleven items, 0 through 10. Each item's id and title are the same number.
            for (i in 0..10) popupMenu.menu.add(Menu.NONE, i, Menu.NONE, "$i")
            popupMenu.setOnMenuItemClickListener { item ->
                val maxHopCount = item.title.toString().toInt()
                viewModel.maxHopInput.value = maxHopCount
                binding.header.clearFocus()
                true
            }
            popupMenu.show()
        }
        binding.titleText.setOnClickListener(hopOptionListener)
        binding.iconLeft.setOnClickListener(hopOptionListener)

        // Returning false leaves normal touch handling to the field. The performClick on ACTION_UP
        // only reports the click.
        binding.header.setOnTouchListener { v, event ->
            if (event.action == MotionEvent.ACTION_UP) {
                v.performClick()
            }
            false
        }

        // 軟鍵盤
        binding.leftPane.setOnClickListener {
            // currentFocus is checked first, so the later non-null assertions rely on focus not
            // changing within this click.
            if (requireActivity().currentFocus != null) {
                val inputManager = requireContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                inputManager.hideSoftInputFromWindow(
                    requireActivity().currentFocus!!.windowToken,
                    InputMethodManager.HIDE_NOT_ALWAYS
                )
                requireActivity().currentFocus!!.clearFocus()
            }
            binding.header.clearFocus()
        }

        val backgroundColor = androidx.core.content.ContextCompat.getColor(requireContext(), R.color.background_layout)
        binding.webView.settings.apply {
            // Remote debugging of the page is on only when the app is built debuggable.
            WebView.setWebContentsDebuggingEnabled(
                (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
            binding.webView.setBackgroundColor(backgroundColor)
            // JavaScript must be on for the evaluateJavascript calls and the bridge to work.
            javaScriptEnabled = true
        }
        binding.webView.webViewClient = TraceRouteWebClient(this)
        val tooltipListener = TraceRouteTooltipListener(this)
        // The page reaches the bridge as the global object "Android".
        binding.webView.addJavascriptInterface(TraceRouteBridge(tooltipListener), "Android")
        binding.webView.loadUrl("file:///android_asset/traceroute.html")

        // 節點資訊
        mAdapter = TracerouteAdapter().also { itemAdapter ->
            binding.listView.apply {
                // Row events go to TraceRouteRowListener, and the selection shadow is turned off
                // before the adapter is set.
                setTableViewListener(TraceRouteRowListener(this@SwitchTraceRouteFragment))
                selectionHandler.setShadowEnabled(false)
                setAdapter(itemAdapter)
            }
        }

        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // While tracing, the inputs and the right pane are disabled, the pane is dimmed to half
        // alpha and its icon is replaced by the progress bar. The reverse restores them.
        viewModel.tracingStateView.observe(viewLifecycleOwner) { enable ->
            // 按鈕狀態
            binding.header.isEnabled = !enable
            binding.titleText.isEnabled = !enable
            binding.iconLeft.isEnabled = !enable
            binding.rightPane.isEnabled = !enable

            if (enable) {
                binding.rightPane.alpha = 0.5f
                binding.iconRight.isGone = true
                binding.progressBar.isVisible = true
            } else {
                binding.rightPane.alpha = 1f
                binding.progressBar.isGone = true
                binding.iconRight.isVisible = true
            }
        }

        viewModel.hostInputView.observe(viewLifecycleOwner) { input ->
            binding.header.setText(input)
        }

        viewModel.maxHopInputView.observe(viewLifecycleOwner) { hop ->
            binding.titleText.text = hop.toString()
        }

        // This redraws on a new record only while the tracing flag is true.
        viewModel.recordView.observe(viewLifecycleOwner) { record ->
            if (viewModel.tracingFlagView.value == true) updateRoutes(this, record)
        }

        // This covers the opposite order: when the flag turns true after a record already exists,
        // that record is drawn at once.
        viewModel.tracingFlagView.observe(viewLifecycleOwner) { isTracing ->
            if (isTracing) viewModel.recordView.value?.let { updateRoutes(this, it) }
        }
    }

    fun resetSelection() {
        // This only runs while a row is selected. Clearing the selection afterwards makes a repeat
        // call do nothing.
        if (binding.listView.selectionHandler.selectedRowPosition >= 0) {
            binding.webView.evaluateJavascript(
                "closeTooltip();",
                null
            )
            binding.listView.selectionHandler.clearSelection()
        }
    }

    fun longestText(header: String, column: ArrayList<String>): String {
        return column.map {
            it.split("\n").maxByOrNull { line -> line.length }
        }.plus(header).maxByOrNull { it?.length ?: 0 } ?: header
    }

    /**
     * This converts dp to px by truncation, so 120 at density 2.75 gives 330.
     */
    fun toPixels(value: Int): Int {
        val metrics = requireContext().resources.displayMetrics
        return (value * metrics.density).toInt()
    }

    /** ClickHandler 25: runs the traceroute in the view model's scope, as the Run button does. */
    fun startTrace() = viewModel.viewModelScope.launch(Dispatchers.IO, block = TraceRouteCoroutine(viewModel))
}
