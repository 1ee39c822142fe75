/*
 * Shows channel utilization as two charts, one for 2.4 GHz and one for 5 GHz, fed by a view model
 * built from the hosting activity's intent extras and service. onCreateView inflates the layout,
 * checks every required child, wraps them in the binding, wires the click and check listeners, and
 * sizes both charts to the screen. onViewCreated then observes four view-model streams: loading
 * toggles the scan control, state picks the visible chart, channelRecord refills the charts'
 * channel lists, and refreshing switches zoom mode and icon. The binding is always set before any
 * observer runs, because onCreateView precedes onViewCreated.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps

import android.annotation.SuppressLint
import android.content.res.Resources
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBindings
import app.binding.ItemLanBinding
import app.clicks.ClickDispatcher
import connectivity.ItemClickListener
import app.connectivity.OnCheckedChangeListener
import app.dialogs.RegularDialog
import app.signup.ClickRouter
import app.util.ClickHandler
import callbacks.DiagEventListener as OnDiagEvent
import com.lorsara.telrotra.R
import my.util.EzmUtils
import my.view.Band
import my.view.Bandwidth
import my.view.ChannelUtilization
import my.view.ChannelUtilizationBand24View
import my.view.ChannelUtilizationBand5View
import viewmodels.ApDiagnosticsViewModelFactory

class DiagChannelUtilizationFragment : Fragment() {


    /**
     * The factory receives the activity's application, the "networkId" extra, the "mac" extra and
     * the activity's service. A missing extra becomes an empty string. An activity that does not
     * implement the listener interface throws ClassCastException on first access.
     */
    val viewModel: ChannelUtilizationViewModel by viewModels {
        val source = requireActivity().intent.getStringExtra("mac") ?: ""
        val id = requireActivity().intent.getStringExtra("networkId") ?: ""
        val dolphinService = (requireActivity() as OnDiagEvent).getService()
        ApDiagnosticsViewModelFactory(requireActivity().application, id, source, dolphinService)
    }

    /**
     * This is held as a Lazy value rather than a delegate, so the dialog and its strings are built
     * only when value is first read. By then the fragment must be attached, or requireContext
     * throws.
     */
    val noteDialog = lazy {
        val context = requireContext()
        val title = context.getString(R.string.Note)
        val message = context.getString(R.string.channel_utilization_note)
        val positive = context.getString(R.string.Continue)
        val negative = context.getString(R.string.Cancel)
        RegularDialog(context, title, message, positive, ClickRouter(21, this), negative).apply { setCancelable(true) }
    }

    /**
     * Assigned in onCreateView; reading it before then throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ItemLanBinding

    companion object {

        const val ZERO = 0
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = inflater.inflate(R.layout.fragment_diag_channel_utilization, container, false)

        // Every required child must exist; the first missing one is reported by its resource name
        fun <T : View> requireChild(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // cl_loading, ll_utilization and title are checked for presence below but are not kept in
        // the binding.
        val band24 = requireChild<ChannelUtilizationBand24View>(R.id.band24)
        val band5 = requireChild<ChannelUtilizationBand5View>(R.id.band5)
        requireChild<ConstraintLayout>(R.id.cl_loading)
        val ivScan = requireChild<ImageView>(R.id.iv_scan)
        val ivZoomIn = requireChild<ImageView>(R.id.iv_zoomIn)
        val llScan = requireChild<LinearLayout>(R.id.ll_scan)
        requireChild<LinearLayout>(R.id.ll_utilization)
        val pbScan = requireChild<ProgressBar>(R.id.pb_scan)
        val radioGroup = requireChild<RadioGroup>(R.id.radio_group)
        val rb24 = requireChild<RadioButton>(R.id.rb_24)
        val rb5 = requireChild<RadioButton>(R.id.rb_5)
        requireChild<TextView>(R.id.title)
        val tvLastUpdated = requireChild<TextView>(R.id.tv_last_updated)

        // The cast throws ClassCastException unless the layout's root view is a ConstraintLayout.
        binding = ItemLanBinding(
            view as ConstraintLayout, band24, band5, ivScan, ivZoomIn, llScan, pbScan,
            radioGroup, rb24, rb5, tvLastUpdated
        )

        radioGroup.setOnCheckedChangeListener(
            OnCheckedChangeListener(0,this)
        )

        binding.llScan.setOnClickListener(ClickDispatcher(21,this))

        binding.ivZoomIn.setOnClickListener(ClickHandler(24,this))

        val linkViewClickListener = ItemClickListener(this)

        binding.band24.setOnItemClickListener(linkViewClickListener)
        binding.band5.setOnItemClickListener(linkViewClickListener)

        // Both charts span the display width less 32 dp of margin. For example, on a 1080-pixel
        // screen where 32 dp converts to 96 pixels, each chart gets 984. Resources.getSystem()
        // reports the whole display, not this window.
        val width = Resources.getSystem().displayMetrics.widthPixels - EzmUtils.convertDPtoPixel(requireContext(),32f)
        binding.band24.layoutParams.width = width
        binding.band5.layoutParams.width = width
        return binding.root
    }

    @SuppressLint("SetTextI18n")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // While loading, the scan row is disabled, dimmed to half opacity and shows the progress
        // bar instead of the scan icon. When loading ends, each change is reversed.
        viewModel.loading.observe(viewLifecycleOwner){loading->
            binding.llScan.isEnabled = !loading

            if(loading){
                binding.llScan.alpha = 0.5f
                binding.ivScan.visibility = View.GONE
                binding.pbScan.visibility = View.VISIBLE
            }else{
                binding.llScan.alpha = 1.0f
                binding.pbScan.visibility = View.GONE
                binding.ivScan.visibility = View.VISIBLE
            }

        }

        // Only the two named states change anything; any other value leaves both charts as they
        // were.
        viewModel.state.observe(viewLifecycleOwner){
            if(it == ChannelUtilizationViewModel.ChannelState.IdleState.INSTANCE){
                binding.band5.visibility = View.GONE
                binding.band24.visibility = View.VISIBLE
            }else if(it == ChannelUtilizationViewModel.ChannelState.LoadedState.INSTANCE){
                binding.band24.visibility = View.GONE
                binding.band5.visibility = View.VISIBLE
            }
        }

        viewModel.channelRecord.observe(viewLifecycleOwner) { record ->
            // An empty band list falls back to the default channel table of that band and width
            binding.band24.run {
                val band2420M = record.radio24Band20List
                val band2440M = record.radio24Band40List

                /**
                 * ifEmpty returns the list itself when it has entries and the default table
                 * otherwise. The chart's own list is then cleared and refilled in place, so the
                 * view keeps the same list object.
                 */
                band2420M.ifEmpty {
                    ChannelUtilization.ChannelTable.channelList(Band.Band24GHz.INSTANCE, Bandwidth.Width20.INSTANCE)
                }.let { list ->
                    items20.clear()
                    items20.addAll(list)
                }

                band2440M.ifEmpty {
                    ChannelUtilization.ChannelTable.channelList(Band.Band24GHz.INSTANCE, Bandwidth.Width40.INSTANCE)
                }.let { list ->
                    items40.clear()
                    items40.addAll(list)
                }
                /**
                 * The lists were changed in place, so the chart is asked to remeasure and redraw.
                 */
                requestLayout()
                invalidate()
            }

            binding.band5.run {
                val band520M = record.radio5Band20List
                val band540M = record.radio5Band40List
                val band580M = record.radio5Band80List

                band520M.ifEmpty {
                    ChannelUtilization.ChannelTable.channelList(Band.Band5GHz.INSTANCE, Bandwidth.Width20.INSTANCE)
                }.let { list ->
                    channels20.clear()
                    channels20.addAll(list)
                }

                band540M.ifEmpty {
                    ChannelUtilization.ChannelTable.channelList(Band.Band5GHz.INSTANCE, Bandwidth.Width40.INSTANCE)
                }.let { list ->
                    channels40.clear()
                    channels40.addAll(list)
                }

                // This applies the same empty-list fallback as the two blocks above, written as an
                // explicit branch.
                channels80.clear()
                if (band580M.isEmpty()) {
                    channels80.addAll(ChannelUtilization.ChannelTable.channelList(Band.Band5GHz.INSTANCE, Bandwidth.Width80.INSTANCE))
                } else {
                    channels80.addAll(band580M)
                }
                requestLayout()
                invalidate()
            }

            binding.tvLastUpdated.run {
                // The label and the record's date are joined by a single space, and the line is
                // made visible once any record has arrived.
                text = "${getString(R.string.Last_Update)} ${record.dateString}"
                visibility = View.VISIBLE
            }
        }

        // When true, both charts switch to their zoomed mode and the zoom-out icon is shown. When
        // false, normal mode and the zoom-in icon return. Each chart is then remeasured and
        // redrawn.
        viewModel.refreshing.observe(viewLifecycleOwner) { refreshing ->
            binding.band24.run {
                wideMode = refreshing
                requestLayout()
                invalidate()
            }
            binding.band5.run {
                zoomed = refreshing
                requestLayout()
                invalidate()
            }
            binding.ivZoomIn.run {
                val icon = if(refreshing) R.drawable.ic_zoom_out else R.drawable.ic_zoom_in
                setImageDrawable(ContextCompat.getDrawable(requireContext(), icon))
            }
        }
    }
}
