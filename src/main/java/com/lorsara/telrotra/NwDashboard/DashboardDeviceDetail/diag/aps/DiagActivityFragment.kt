/*
 * Builds a device diagnostics screen with four chart WebViews (CPU, memory, throughput, channel)
 * and their text labels, and feeds them from an ApStatusViewModel. onCreateView finds every
 * required child view, packs them into a DeviceItemBinding, attaches click handlers and loads a
 * local HTML chart page into each WebView. onViewCreated then applies the current Wi-Fi and online
 * state and observes the view model's LiveData. Each metric update is passed to the matching
 * page's reqListener JavaScript function, and the summary labels are rewritten. The host activity
 * must implement DiagEventListener (imported as OnDiagEvent), because the view model factory reads
 * the network id, MAC and SSE API from it.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.binding.DeviceItemBinding
import app.clicks.ClickDispatcher
import app.signup.RadioBandObserver
import app.util.ClickHandler
import callbacks.DiagEventListener as OnDiagEvent
import com.lorsara.telrotra.R
import viewmodels.DeviceDetailViewModelFactory
import viewmodels.DeviceType

/**
 * Shows live CPU, memory, throughput and channel charts of a device.
 */
class DiagActivityFragment : Fragment() {

    companion object {
        const val DEFAULT_INDEX = 0
    }

    /**
     * The factory lambda runs lazily on the first read of viewModel, which happens in
     * onViewCreated. A host activity that is not an OnDiagEvent makes that cast throw
     * ClassCastException.
     */
    val viewModel: ApStatusViewModel by viewModels {
        DeviceDetailViewModelFactory(
            DeviceType.ApStatus.INSTANCE,
            requireActivity().application,
            (requireActivity() as OnDiagEvent).networkId,
            (requireActivity() as OnDiagEvent).mac,
            (requireActivity() as OnDiagEvent).sseApi
        )
    }

    /**
     * Assigned in onCreateView. Every observer in onViewCreated depends on this, because reading
     * it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var binding: DeviceItemBinding

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself. The container is still passed so the root gets its layout params.
        val view: View = inflater.inflate(R.layout.fragment_diag_activity, container, false)

        // Looks up a child view and fails with its resource name when it is missing
        fun <T : View> requiredChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException(
                    "Missing required view with ID: " + view.resources.getResourceName(id)
                )

        val cache = requiredChild<TextView>(R.id.cache)
        val cpu = requiredChild<TextView>(R.id.cpu)
        val ivChannelOption = requiredChild<ImageView>(R.id.iv_channel_option)
        val ivThroughputOption = requiredChild<ImageView>(R.id.iv_throughput_option)
        // Required by the layout but not kept in the binding
        requiredChild<ImageView>(R.id.iv_upload)
        requiredChild<TextView>(R.id.memory)

        // The cast requires the layout's root to be a ScrollView. The arguments are positional and
        // many share the TextView type, so a reordering still compiles but wires labels to the
        // wrong fields.
        this.binding = DeviceItemBinding(
            view as ScrollView,
            cache,
            cpu,
            ivChannelOption,
            ivThroughputOption,
            requiredChild<TextView>(R.id.tv_cache),
            requiredChild<TextView>(R.id.tv_channel),
            requiredChild<TextView>(R.id.tv_channel_loading),
            requiredChild<TextView>(R.id.tv_channel_radio),
            requiredChild<TextView>(R.id.tv_channel_usage),
            requiredChild<TextView>(R.id.tv_cpu),
            requiredChild<TextView>(R.id.tv_cpu_loading),
            requiredChild<TextView>(R.id.tv_download),
            requiredChild<TextView>(R.id.tv_memory),
            requiredChild<TextView>(R.id.tv_memory_loading),
            requiredChild<TextView>(R.id.tv_non_wifi),
            requiredChild<TextView>(R.id.tv_throughput_loading),
            requiredChild<TextView>(R.id.tv_throughput_radio),
            requiredChild<TextView>(R.id.tv_throughput_total),
            requiredChild<TextView>(R.id.tv_upload),
            requiredChild<WebView>(R.id.wv_channel),
            requiredChild<WebView>(R.id.wv_cpu),
            requiredChild<WebView>(R.id.wv_memory),
            requiredChild<WebView>(R.id.wv_throughput)
        )

        // One listener instance is shared by the throughput label and its option icon, so tapping
        // either one dispatches identically. The channel pair below works the same way.
        val throughputClick = ClickDispatcher(20, this)
        binding.tvThroughputRadio.setOnClickListener(throughputClick)
        binding.ivThroughputOption.setOnClickListener(throughputClick)
        val channelClick = ClickHandler(23, this)
        binding.tvChannelRadio.setOnClickListener(channelClick)
        binding.ivChannelOption.setOnClickListener(channelClick)

        // Initialize the chart WebViews
        val ctx = requireContext()
        // Giving each WebView the layout background keeps the chart area from flashing a different
        // colour before its page draws.
        val bgColor = ContextCompat.getColor(ctx, R.color.background_layout)

        // CPU
        val cpuWebView = binding.wvCpu as WebView
        cpuWebView.setBackgroundColor(bgColor)
        // JavaScript must be on, since the observers drive the charts by calling reqListener
        // through evaluateJavascript.
        cpuWebView.settings.javaScriptEnabled = true
        cpuWebView.webViewClient = CpuWebViewClient(this)
        cpuWebView.loadUrl("file:///android_asset/device_realtime_percentage.html")

        // Memory
        val memWebView = binding.wvMemory as WebView
        memWebView.setBackgroundColor(bgColor)
        memWebView.settings.javaScriptEnabled = true
        memWebView.webViewClient = MemoryWebViewClient(this)
        memWebView.loadUrl("file:///android_asset/device_realtime_memory.html")

        // Throughput
        val tpWebView = binding.wvThroughput as WebView
        tpWebView.setBackgroundColor(bgColor)
        tpWebView.settings.javaScriptEnabled = true
        tpWebView.webViewClient = ThroughputWebViewClient(this)
        tpWebView.loadUrl("file:///android_asset/device_realtime_throughput.html")

        // Channel
        val chWebView = binding.wvChannel as WebView
        chWebView.setBackgroundColor(bgColor)
        chWebView.settings.javaScriptEnabled = true
        chWebView.webViewClient = ChannelWebViewClient(this)
        chWebView.loadUrl("file:///android_asset/device_realtime_channel.html")

        // This is the same inflated view, now typed as the ScrollView root.
        return binding.root // root element of DeviceItemBinding
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Apply the current values before observing changes
        val initialRadioVisible = viewModel.wifiEnabled.value ?: false
        val initialIsOnline = viewModel.deviceOnline.value ?: false
        // A LiveData that has not yet been set reads as null, and that null is treated as false
        // here, so the UI starts in a defined state before any observer fires.
        viewModel.applyState(initialRadioVisible, initialIsOnline, false)

        // A single observer is registered on both LiveData objects, so a change to either Wi-Fi or
        // online state reaches the same handler.
        val observer = RadioBandObserver(1, this)
        viewModel.wifiEnabled.observe(viewLifecycleOwner, observer)
        viewModel.deviceOnline.observe(viewLifecycleOwner, observer)

        // Loading labels are shown while loading
        viewModel.isLoading.observe(viewLifecycleOwner) { loading ->
            val v = if (loading) View.VISIBLE else View.INVISIBLE
            // INVISIBLE rather than GONE keeps each label's space reserved, so the charts do not
            // shift when loading toggles. All four labels switch together.
            binding.tvCpuLoading.visibility = v
            binding.tvMemoryLoading.visibility = v
            binding.tvThroughputLoading.visibility = v
            binding.tvChannelLoading.visibility = v
        }

        // CPU
        viewModel.cpuState.observe(viewLifecycleOwner) { cpu ->
            val json = viewModel.serializeMetric(ApStatusViewModel.MetricType.CPU)
            (binding.wvCpu as WebView).evaluateJavascript("reqListener($json);", null)
            // The chart JSON is serialized again from the view model, not from the emitted value.
            // It is spliced raw into the script, so a result of {"v":5} runs
            // reqListener({"v":5});.
            binding.tvCpu.text = "${cpu.percent}%"
        }

        // Memory
        viewModel.memoryState.observe(viewLifecycleOwner) { mem ->
            val json = viewModel.serializeMetric(ApStatusViewModel.MetricType.MEMORY)
            (binding.wvMemory as WebView).evaluateJavascript("reqListener($json);", null)
            binding.tvMemory.text = "${mem.usedPercent}%"
            binding.tvCache.text = "${mem.cachePercent}%"
        }

        // Throughput
        viewModel.throughputState.observe(viewLifecycleOwner) { tp ->
            val json = viewModel.serializeMetric(ApStatusViewModel.MetricType.THROUGHPUT)
            (binding.wvThroughput as WebView).evaluateJavascript("reqListener($json);", null)
            // toLongOrNull gives null for empty, non-numeric or out-of-range text, which becomes 0
            // here. For example, download "1500" and upload "" show a total of formatBytes(1500).
            val download = tp.download.toLongOrNull() ?: 0L
            val upload = tp.upload.toLongOrNull() ?: 0L
            binding.tvThroughputTotal.text = viewModel.formatBytes(download + upload)
            binding.tvDownload.text = viewModel.formatBytes(download)
            binding.tvUpload.text = viewModel.formatBytes(upload)
        }

        // Channel
        viewModel.channelState.observe(viewLifecycleOwner) { ch ->
            val json = viewModel.serializeMetric(ApStatusViewModel.MetricType.CHANNEL)
            (binding.wvChannel as WebView).evaluateJavascript("reqListener($json);", null)
            // A channel value of 36 displays as "Ch36". The usage and non-Wi-Fi values are shown
            // as raw numbers with a percent sign added.
            binding.tvChannel.text = "Ch${ch.channel}"
            binding.tvChannelUsage.text = "${ch.utilization}%"
            binding.tvNonWifi.text = "${ch.nonWifi}%"
        }
    }
}
