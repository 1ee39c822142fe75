/*
 * Drives a traceroute screen made of a host field, a max-hop control, a trace button, a chart in a
 * WebView loaded from an app asset, and a hop table. onCreateView looks up every view, fails early
 * if one is absent, fills `binding`, wires listeners, loads the chart page and attaches the table
 * adapter. onViewCreated observes the view model's LiveData; whenever a record arrives or the
 * tracing flag turns on, updateView pushes chart JSON into the page and rebuilds the table with
 * measured column widths. A selected table row and the chart tooltip are kept in step through
 * showTooltip and clearSelection. Because `binding` and `mAdapter` are lateinit, the companion
 * functions work only after onCreateView has run.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps

import app.ui.adapter.TracerouteAdapter
import android.content.pm.ApplicationInfo
import android.os.Bundle
import android.text.Layout
import android.text.TextPaint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.Guideline
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.clicks.ClickHandler as ClickAction
import app.clicks.ClickDispatcher
import com.evrencoskun.tableview.TableView
import com.lorsara.telrotra.R
import app.connectivity.TracerouteRowListener
import connectivity.TracerouteTextWatcher
import app.connectivity.TracerouteTooltipHandler
import app.connectivity.TracerouteTouchListener
import app.connectivity.TracerouteViewModel
import app.connectivity.TracerouteWebViewClient
import app.binding.TracerouteBinding
import callbacks.DiagEventListener
import diagevents.TraceRouteBridge as JavascriptBridge
import app.util.ClickHandler
import my.data.TracerouteRecord
import viewmodels.DeviceDetailViewModelFactory
import viewmodels.DeviceType

class DiagTracerouteFragment : Fragment() {
    companion object {
        const val defaultIndex = 0
        @JvmStatic
        fun showTooltip(fragment: DiagTracerouteFragment, index: Int) {
            fragment.binding.webView.evaluateJavascript("showTooltip($index);", null)
        }

        /**
         * Redraws in a fixed order: chart, visibility, timestamp, selection reset, then table
         * data. When routeList is empty, the timestamp turns INVISIBLE and keeps its space, while
         * the table turns GONE and frees its space.
         */
        fun updateView(fragment: DiagTracerouteFragment, record: TracerouteRecord) {
            // The JSON is pasted as-is into the script text, so buildChartJson must return a valid
            // JavaScript expression.
            val chartJson = fragment.viewModel.buildChartJson()
            fragment.binding.webView.evaluateJavascript("update($chartJson);", null)

            fragment
                .binding
                .lastUpdateText
                .visibility = if (record.routeList.isEmpty()) View.INVISIBLE else View.VISIBLE

            fragment
                .binding
                .tableView
                .visibility = if (record.routeList.isEmpty()) View.GONE else View.VISIBLE

            fragment
                .binding
                .lastUpdateText
                .text = "${fragment.requireContext().getString(R.string.Last_Update)} ${record.dateString}"
            // Runs before the table gets new items, so the tooltip closes and no selection points
            // at a row from the previous record.
            fragment.clearSelection()
            val col = arrayListOf(
                fragment.getString(R.string.hop_ip),
                fragment.getString(R.string.hop_name),
                fragment.getString(R.string.min_latency),
                fragment.getString(R.string.max_latency),
                fragment.getString(R.string.avg_latency)
            )

            // Row headers are the numbers 1 through n, taken from the view model's current record
            // and not from the `record` parameter; 3 hops gives [1, 2, 3], and a null record or
            // list gives no rows.
            val row = fragment
                .viewModel
                .recordView
                .value
                ?.routeList
                ?.size
                ?.let { size -> (1..size).toList() }
                ?: emptyList()
            val cell = fragment.viewModel.buildRouteTable()
            // Text is measured in pixels at size 16, then 28 is added and the sum goes through
            // dpToPx as dp. A 100 px width becomes 128 dp, which is 256 px at density 2.0.
            val paint = TextPaint().apply { textSize = 16f }
            // The first two columns are sized to the longest single line among their cells; the
            // header text is measured only when there are no cells at all.
            val col0w =
                fragment.dpToPx(
                    Layout.getDesiredWidth(
                        fragment.findLongestText(
                            col[0],
                            ArrayList(cell.map { it[0] })
                        ), paint
                    ).toInt() + 28
                )
            val col1w =
                fragment.dpToPx(
                    Layout.getDesiredWidth(
                        fragment.findLongestText(
                            col[1],
                            ArrayList(cell.map { it[1] })
                        ), paint
                    ).toInt() + 28
                )
            // Columns 2 to 4 are sized to their header text only, whatever the cell contents.
            val col2w = fragment.dpToPx(Layout.getDesiredWidth(col[2], paint).toInt() + 28)
            val col3w = fragment.dpToPx(Layout.getDesiredWidth(col[3], paint).toInt() + 28)
            val col4w = fragment.dpToPx(Layout.getDesiredWidth(col[4], paint).toInt() + 28)
            val columnWidths = arrayListOf(
                col0w,
                col1w,
                col2w,
                col3w,
                col4w
            )
            // Clearing and refilling keeps the adapter's own list object rather than replacing it.
            fragment.mAdapter.columnWidths.clear()
            fragment.mAdapter.columnWidths.addAll(columnWidths)
            // The values from getRouteWidths become the adapter's row heights.
            val rowHeights = fragment
                .viewModel
                .getRouteWidths()
            fragment.mAdapter.rowHeights.clear()
            fragment.mAdapter.rowHeights.addAll(rowHeights)
            // Widths and heights are filled before this call hands over headers, row numbers and
            // cells.
            fragment.mAdapter.setAllItems(col, row, cell)
        }
    }

    /**
     * The factory runs lazily on first access and reads from the host activity, so it needs an
     * attached fragment. It throws ClassCastException if the activity does not implement
     * DiagEventListener.
     */
    val viewModel: TracerouteViewModel by viewModels {
        val host = requireActivity() as DiagEventListener
        val networkId = host.getNetworkId()
        val aid = host.getMac()
        val sseApi = host.getSseApi()
        DeviceDetailViewModelFactory(
            DeviceType.Traceroute.INSTANCE,
            requireActivity().application,
            networkId,
            aid,
            sseApi,
        )
    }
    /**
     * Set in onCreateView and never cleared; every other member function and the companion
     * functions depend on it.
     */
    lateinit var binding: TracerouteBinding
    lateinit var mAdapter: TracerouteAdapter

    fun clearSelection() {
        // A negative position means no row is selected; in that case neither the tooltip nor the
        // selection is touched.
        if (binding.tableView.selectionHandler.selectedRowPosition >= 0) {
            binding.webView.evaluateJavascript("closeTooltip();", null)
            // Clearing the selection makes a repeated call a no-op, because the guard above checks
            // for a selected row.
            binding.tableView.selectionHandler.clearSelection()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflate the layout for this fragment
        val rootView = inflater.inflate(R.layout.fragment_diag_traceroute, container, false)
        // 缺少必要的 view 時，丟出帶有資源名稱的例外
        fun missingView(id: Int): Nothing {
            // Builds the exception message from the resource name of the missing ID instead of its
            // raw number.
            val resourceName = rootView.resources.getResourceName(id)
            throw NullPointerException("Missing required view with ID: ".plus(resourceName))
        }
        // These views are not kept, but the layout must still contain them or view creation fails.
        rootView.findViewById<ConstraintLayout>(R.id.cl_host) ?: missingView(R.id.cl_host)
        rootView.findViewById<ConstraintLayout>(R.id.cl_loading) ?: missingView(R.id.cl_loading)
        val hostInput = rootView.findViewById<EditText>(R.id.et_host) ?: missingView(R.id.et_host)
        rootView.findViewById<Guideline>(R.id.half) ?: missingView(R.id.half)
        rootView.findViewById<TextView>(R.id.hop) ?: missingView(R.id.hop)
        val hopOptionIcon = rootView.findViewById<ImageView>(R.id.iv_hop_option) ?: missingView(R.id.iv_hop_option)
        val traceIcon = rootView.findViewById<ImageView>(R.id.iv_trace) ?: missingView(R.id.iv_trace)
        val contentLayout = rootView.findViewById<LinearLayout>(R.id.ll_content) ?: missingView(R.id.ll_content)
        val traceLayout = rootView.findViewById<LinearLayout>(R.id.ll_trace) ?: missingView(R.id.ll_trace)
        val progressBar = rootView.findViewById<ProgressBar>(R.id.pb_trace) ?: missingView(R.id.pb_trace)
        val tableView = rootView.findViewById<TableView>(R.id.table_view) ?: missingView(R.id.table_view)
        val hopText = rootView.findViewById<TextView>(R.id.tv_hop) ?: missingView(R.id.tv_hop)
        val lastUpdateText = rootView.findViewById<TextView>(R.id.tv_last_update) ?: missingView(R.id.tv_last_update)
        val webView = rootView.findViewById<WebView>(R.id.wv_traceroute) ?: missingView(R.id.wv_traceroute)
        // Casting the root will throw unless the layout's top element is a ConstraintLayout.
        binding = TracerouteBinding(
            rootView as ConstraintLayout,
            hostInput,
            hopOptionIcon,
            traceIcon,
            contentLayout,
            traceLayout,
            progressBar,
            tableView,
            hopText,
            lastUpdateText,
            webView,
        )
        binding.traceLayout.setOnClickListener(ClickDispatcher(24, this))
        binding.hostInput.addTextChangedListener(TracerouteTextWatcher(this))
        // A single listener instance serves both the hop text and its icon, so a tap on either one
        // acts the same.
        val hopClickListener = ClickHandler(26, this)
        binding.hopText.setOnClickListener(hopClickListener)
        binding.hopOptionIcon.setOnClickListener(hopClickListener)

        binding.hostInput.setOnTouchListener(TracerouteTouchListener(this))

        binding.contentLayout.setOnClickListener(ClickAction(22, this))

        //先把webView處理好
        val backgroundColor = requireContext().getColor(R.color.background_layout)
        binding.webView.apply {
            // This switch is process-wide and is turned on only when the app is built with the
            // debuggable flag.
            WebView.setWebContentsDebuggingEnabled(
                (requireContext().applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0
            )
            setBackgroundColor(backgroundColor)
            // JavaScript is required both for the evaluateJavascript calls and for the bridge
            // added below.
            settings.javaScriptEnabled = true
            webViewClient = TracerouteWebViewClient(this@DiagTracerouteFragment)
            // The bridge is exposed to the page's scripts under the global name "Android".
            addJavascriptInterface(JavascriptBridge(TracerouteTooltipHandler(this@DiagTracerouteFragment)), "Android")
            loadUrl("file:///android_asset/traceroute.html")
        }

        //最後設定table view
        mAdapter = TracerouteAdapter()
        // The row listener and the disabled shadow are set before the adapter is attached.
        binding.tableView.apply {
            setTableViewListener(TracerouteRowListener(this@DiagTracerouteFragment))
            selectionHandler.setShadowEnabled(false)
            adapter = mAdapter
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // While tracing is true, the input controls are disabled and the button is dimmed to half
        // alpha, with its icon replaced by the progress bar; false restores them.
        viewModel
            .tracingStateView
            .observe(
                viewLifecycleOwner,
                {
                    binding
                        .hostInput
                        .isEnabled = !it
                    binding
                        .hopText
                        .isEnabled = !it
                    binding
                        .hopOptionIcon
                        .isEnabled = !it
                    binding
                        .traceLayout
                        .isEnabled = !it
                    if (it) {
                        binding
                            .traceLayout
                            .alpha = 0.5f
                        binding
                            .traceIcon
                            .visibility = View.GONE
                        binding
                            .progressBar
                            .visibility = View.VISIBLE
                    } else {
                        binding
                            .traceLayout
                            .alpha = 1f
                        binding
                            .progressBar
                            .visibility = View.GONE
                        binding
                            .traceIcon
                            .visibility = View.VISIBLE
                    }
                }
            )
        viewModel
            .hostInputView
            .observe(
                viewLifecycleOwner,
                {
                    // setText also fires the TracerouteTextWatcher added in onCreateView; text the user is
                    // typing (the field has focus) came from that watcher and is not set back.
                    if (!binding.hostInput.isFocused) binding
                        .hostInput
                        .setText(it)
                }
            )
        viewModel
            .maxHopInputView
            .observe(
                viewLifecycleOwner,
                {
                    binding
                        .hopText
                        .text = "$it"
                }
            )
        viewModel
            .recordView
            .observe(
                viewLifecycleOwner,
                {
                    // A null flag counts as not tracing, so records that arrive before the flag is
                    // set do not redraw.
                    val tracing = viewModel.tracingFlagView.value
                    if (tracing != null && tracing) {
                        updateView(this,it)
                    }
                }
            )

        // When the flag turns true, the latest stored record is drawn, so a record that arrived
        // earlier is not lost. Together with the record observer, updateView runs on every change
        // while the flag is true.
        viewModel
            .tracingFlagView
            .observe(
                viewLifecycleOwner,
                {
                    if (it) {
                        viewModel
                            .recordView
                            .value
                            ?.let { record ->
                                updateView(this, record)
                            }
                    }
                }
            )
    }

    /**
     * Splits each text on newlines and keeps its longest line, then returns the longest of those,
     * with ties going to the first. For ["a\nbbb", "cc"] the result is "bbb"; an empty list
     * returns defaultValue.
     */
    fun findLongestText(defaultValue: String, texts: ArrayList<String>): String {
        val combined = texts.map { text ->
            // 根據 "\n" 分割成多行並取出每行中最長的字串
            text.split("\n")
                .maxByOrNull { it.length } // 找到每個 "\n" 分隔的多行中的最長字串
        }

        // 從這些最長字串中挑出最長的一個
        return combined.maxByOrNull { it?.length ?: 0 } ?: defaultValue // 如果空的，回傳預設值
    }

    /**
     * The result is truncated toward zero; 128 dp at density 2.625 gives 336.0, so 336 px.
     */
    fun dpToPx(dp: Int): Int {
        return (dp * requireContext().resources.displayMetrics.density).toInt()
    }

}
