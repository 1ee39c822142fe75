/*
 * Shows a switch's ports, with live traffic figures for one selected port. onCreateView inflates
 * and checks the layout, builds the binding, fills the port list from the port data handler and
 * loads two local chart pages into WebViews. onViewCreated then feeds these views from the view
 * model's LiveData. Each portData update refreshes the adapter and, when the selected index is
 * valid, sets the tx, rx and CRC texts and calls reqListener in both pages with the view model's
 * stats. onStop stops the view model's stream, and onStart restarts it once its job has ended.
 */
package solvoto

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import android.webkit.WebView
import androidx.cardview.widget.CardView
import androidx.constraintlayout.widget.Guideline
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import androidx.viewbinding.ViewBindings
import callbacks.DiagEventListener as OnDiagEvent
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SolvoToActivity
import com.lorsara.telrotra.R
import base.BaseFragment
import app.binding.SwitchPortsBinding
import app.signup.ClickHandler
import app.ui.adapter.PortAdapter2
import my.util.EzmUtils
import my.util.PortDataHandler
import viewmodels.DeviceDetailViewModelFactory
import viewmodels.DeviceType

/**
 * The host activity must implement OnDiagEvent, and DiagSource when no handler is passed. Both are
 * reached through casts of requireActivity() that throw ClassCastException otherwise.
 */
class SwitchPortsFragment(portDataHandler: PortDataHandler?) : BaseFragment<SolvoToActivity>() {
    // The fragment manager recreates the page (rotation, process restore) through this; the port
    // data is then the host's, as the pager was given it.
    constructor() : this(null)

    /**
     * Resolved on first use, which is when onCreateView builds the adapter, so the activity is
     * attached by then. A handler passed to the constructor takes precedence over the host's.
     */
    private val portDataHandler by lazy { portDataHandler ?: (requireActivity() as DiagSource).portData }
    lateinit var binding: SwitchPortsBinding
    private lateinit var mAdapter: PortAdapter2

    /**
     * The factory runs only when no view model of this type exists yet for the fragment. Network
     * id, MAC and SSE API are therefore read from the host once and kept across configuration
     * changes.
     */
    val viewModel: SwitchActPortsViewModel by viewModels {
        DeviceDetailViewModelFactory(
            DeviceType.SwitchActPorts.INSTANCE,
            requireActivity().application,
            (requireActivity() as OnDiagEvent).getNetworkId(),
            (requireActivity() as OnDiagEvent).getMac(),
            (requireActivity() as OnDiagEvent).getSseApi()
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val layout = inflater.inflate(
            R.layout.fragment_switch_act_ports,
            container,
            false
        )

        // Every view of the layout must be present; the first missing one is reported by its resource name.
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(layout, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: ".plus(layout.resources.getResourceName(id))
                )

        // Views not kept in the binding are still required, so a layout missing any of them fails
        // here rather than later.
        requireChild<TextView>(R.id.crc)
        requireChild<Guideline>(R.id.guideline4)
        requireChild<ImageView>(R.id.imageView3)
        requireChild<ImageView>(R.id.imageView4)
        requireChild<ImageView>(R.id.iv_10g)
        requireChild<ImageView>(R.id.iv_10m)
        requireChild<ImageView>(R.id.iv_1g)
        requireChild<ImageView>(R.id.iv_25g)
        requireChild<ImageView>(R.id.iv_5g)
        requireChild<ImageView>(R.id.iv_crc_error)
        val ivLegend = requireChild<ImageView>(R.id.iv_legend)
        requireChild<LinearLayout>(R.id.ll_detail)
        val llPortDetail = requireChild<CardView>(R.id.ll_port_detail)
        val llPortLegend = requireChild<LinearLayout>(R.id.ll_port_legend)
        val llPortLegendInfo = requireChild<LinearLayout>(R.id.ll_port_legend_info)
        requireChild<TextView>(R.id.packed)
        requireChild<TextView>(R.id.ports)
        val rvPort = requireChild<RecyclerView>(R.id.rv_port)
        requireChild<TextView>(R.id.times)
        val tvCrcErrorLoading = requireChild<TextView>(R.id.tv_crc_error_loading)
        val tvPacketLoading = requireChild<TextView>(R.id.tv_packet_loading)
        val tvPacketRx = requireChild<TextView>(R.id.tv_packet_rx)
        val tvPacketTx = requireChild<TextView>(R.id.tv_packet_tx)
        val tvPort = requireChild<TextView>(R.id.tv_port)
        val tvTimes = requireChild<TextView>(R.id.tv_times)
        val wvCrcError = requireChild<WebView>(R.id.wv_crc_error)
        val wvPacket = requireChild<WebView>(R.id.wv_packet)

        // The cast throws ClassCastException unless the layout's root is a ScrollView.
        binding = SwitchPortsBinding(
            layout as ScrollView,
            ivLegend,
            llPortDetail,
            llPortLegend,
            llPortLegendInfo,
            rvPort,
            tvCrcErrorLoading,
            tvPacketLoading,
            tvPacketRx,
            tvPacketTx,
            tvPort,
            tvTimes,
            wvCrcError,
            wvPacket
        )

        mAdapter = PortAdapter2(portDataHandler, viewModel.selectedIndex, PortSelectListener(this))
        binding.llPortLegend.setOnClickListener(ClickHandler(23, this@SwitchPortsFragment))

        // Change animations are switched off so that items rebound on every portData update redraw
        // in place instead of cross-fading.
        binding.rvPort.apply {
            (itemAnimator as? SimpleItemAnimator)?.supportsChangeAnimations = false
            // isOneRow selects a single horizontal row. Otherwise a horizontal grid with two spans
            // gives two rows filled column by column, so positions 0 and 1 share the first column.
            layoutManager = if (portDataHandler.isOneRow) {
                LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
            } else {
                GridLayoutManager(
                    this.context,
                    2,
                    GridLayoutManager.HORIZONTAL,
                    false
                )
            }
            adapter = mAdapter
        }

        // Both pages get the layout's background colour so the WebView area matches it before the
        // page paints.
        ContextCompat.getColor(requireContext(), R.color.background_layout).let { color ->
            binding.wvPacket.apply {
                setBackgroundColor(color)
                // JavaScript is needed because onViewCreated pushes data into the page by calling
                // reqListener.
                settings.javaScriptEnabled = true
                // The client is set before loadUrl so that it sees this first load.
                webViewClient = PacketWebClient(this@SwitchPortsFragment)
                loadUrl("file:///android_asset/device_realtime_throughput.html")
            }

            binding.wvCrcError.apply {
                setBackgroundColor(color)
                settings.javaScriptEnabled = true
                webViewClient = CrcErrorWebClient(this@SwitchPortsFragment)
                loadUrl("file:///android_asset/device_realtime_percentage.html")
            }
        }

        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // INVISIBLE rather than GONE keeps the loading labels' space, so the layout does not shift
        // when loading toggles.
        viewModel.loading.observe(viewLifecycleOwner) {
            val visibility = if (it) View.VISIBLE else View.INVISIBLE
            binding.tvPacketLoading.visibility = visibility
            binding.tvCrcErrorLoading.visibility = visibility
        }

        viewModel.portData.observe(viewLifecycleOwner) { dataList ->
            val selectedIndex = viewModel.selectedIndex

            // The adapter is refreshed on every emission, even when no port is selected.
            mAdapter.updateData(dataList, viewModel.isEnabled())

            // Guards the selected index: with 4 ports, index 3 passes, while 4 or -1 skips the
            // detail update.
            if (selectedIndex != -1 && dataList.isNotEmpty() && dataList.size - 1 >= selectedIndex) {
                // An empty or "down" linkSpeed shows "--" for the CRC value, tx and rx. Otherwise
                // the CRC is shown as text and tx/rx go through unitTransfer. times holds the CRC
                // text, and packet holds (tx, rx).
                val (times, packet) =
                    if (dataList[selectedIndex].linkSpeed.isEmpty() || dataList[selectedIndex].linkSpeed.equals(
                            "down"
                        )
                    ) {
                        "--" to ("--" to "--")
                    } else {
                        with(viewModel) {
                            dataList[selectedIndex].let {
                                it.crc.toString() to (EzmUtils.unitTransfer(it.tx) to EzmUtils.unitTransfer(it.rx))
                            }
                        }
                    }

                // Both charts receive their stats even for a down port. The script's result is
                // ignored because the callback is null.
                binding.wvPacket.evaluateJavascript(
                    "reqListener(${
                        viewModel.getStat(
                            SwitchActPortsViewModel.PortStatKind.Packet
                        )
                    });", null
                )
                binding.tvPacketTx.text = packet.first
                binding.tvPacketRx.text = packet.second

                binding.wvCrcError.evaluateJavascript(
                    "reqListener(${
                        viewModel.getStat(
                            SwitchActPortsViewModel.PortStatKind.CrcError
                        )
                    });", null
                )
                // tvTimes shows the CRC value chosen above.
                binding.tvTimes.text = times
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // Only a job that exists and has finished is restarted. When streamJob is null, null ==
        // false is false, so start is not called here.
        if (viewModel.streamJob?.isActive == false) {
            viewModel.start()
        }
    }

    override fun onStop() {
        super.onStop()
        // Stops the stream whenever the fragment leaves the started state; onStart starts it
        // again.
        viewModel.stop()
    }

    companion object {
        const val DEFAULT_INDEX: Int = 0
    }
}
