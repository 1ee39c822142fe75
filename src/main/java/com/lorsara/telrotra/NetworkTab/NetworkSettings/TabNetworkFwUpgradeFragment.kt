/*
 * Shows and edits a network's firmware-upgrade schedule, made of a start hour, an end hour and a
 * weekly list of enabled days. The view model is built from the host activity's network, hv and
 * org ids. On view creation the fragment seeds that view model and the week adapter from a JSON
 * "data" argument. It then observes the view model's states through callback objects.
 * showTimeSlotPicker limits each hour list by the opposite bound, and onError sends two patch
 * calls built from the adapter's enabled flags.
 */
package com.lorsara.telrotra.NetworkTab.NetworkSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import app.clicks.ClickDispatcher
import com.google.gson.Gson
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog
import com.lorsara.util.ezmcloud.model.NetworkFW
import databinding.FragmentTabNetworkFwUpgradeBinding
import factory.FwUpgradeViewModelFactory
import app.firmware.ValuePickerListener
import app.network.settings.FirmwareScheduleCallback
import app.network.settings.FirmwareUpgradeCallback
import app.network.settings.FirmwareVisibilityCallback
import app.network.settings.FwUpgradeEditHandler
import app.network.settings.FwUpgradeSuccessHandler
import app.network.settings.FwUpgradeViewModel
import app.network.settings.NetworkSettingsHost
import app.network.settings.NetworkSettingsListener
import app.signup.ClickRouter
import app.ui.adapter.FirmwareUpgradeWeekAdapter
import app.util.ClickHandler

class TabNetworkFwUpgradeFragment : Fragment(), NetworkSettingsListener {

    lateinit var binding: FragmentTabNetworkFwUpgradeBinding
    lateinit var adapter: FirmwareUpgradeWeekAdapter

    /**
     * The factory runs lazily on first access, so the host activity must implement
     * NetworkSettingsHost by then, or the cast throws ClassCastException.
     */
    val viewModel: FwUpgradeViewModel by viewModels {
        val host = requireActivity() as NetworkSettingsHost
        FwUpgradeViewModelFactory(
            FwUpgradeViewModelFactory.FwUpgradeRepository.Default,
            requireActivity().application,
            host.networkId,
            host.hvId,
            host.orgId
        )
    }

    /**
     * Needs adapter to be initialised by onCreateView, or the lateinit access throws. The same
     * enabled flags feed both bodies: the first call passes true with the setting JSON, the second
     * passes false with the patch JSON.
     */
    override fun onError() {
        viewModel.run {
            val enabled = adapter.enabledFlags
            val patchBody = buildPatchJson(enabled)
            patchFwUpgradeApi(true, buildFwSettingJson(enabled))
            patchFwUpgradeApi(false, patchBody)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // binding and adapter are only assigned here, so earlier use of either throws
        // UninitializedPropertyAccessException.
        binding = FragmentTabNetworkFwUpgradeBinding.inflate(inflater, container, false)

        binding.let {
            it.tvUpgradeNow.setOnClickListener(ClickDispatcher(5, this))
            it.tvStartTime.setOnClickListener(ClickHandler(8, this))
            it.tvEndTime.setOnClickListener(ClickRouter(7, this))

            adapter = FirmwareUpgradeWeekAdapter(FirmwareUpgradeCallback(this))
            it.rv.adapter = adapter
            it.rv.layoutManager = LinearLayoutManager(requireContext())

            // Without a "data" argument nothing is seeded. Parse failures are caught below and
            // only printed, which leaves the view model and adapter unchanged.
            arguments?.getString("data")?.let { data ->
                try {
                    val networkFW: NetworkFW = Gson().fromJson(data, NetworkFW::class.java)
                    viewModel.fwSettings.value = networkFW
                    // Loading valid settings resets any earlier error text.
                    viewModel.errorMessage.value = ""
                    // A null apSetting or null periods leaves the adapter's rows untouched.
                    networkFW.apSetting?.periods?.let { periods ->
                        adapter.setPeriods(periods.toList())
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Observers are bound to viewLifecycleOwner, so they stop with the view and do not pile up
        // when the view is recreated.
        viewModel.run {
            fwSettingsState.observe(viewLifecycleOwner, FirmwareScheduleCallback(this@TabNetworkFwUpgradeFragment))
            loadingState.observe(viewLifecycleOwner, FirmwareVisibilityCallback(this@TabNetworkFwUpgradeFragment))
            doneState.observe(viewLifecycleOwner, FwUpgradeSuccessHandler(this@TabNetworkFwUpgradeFragment))
            savingState.observe(viewLifecycleOwner, FwUpgradeEditHandler(this@TabNetworkFwUpgradeFragment))
        }
    }

    /**
     * The label's current text preselects the picker. The opposite bound filters the list: the
     * start picker passes endHour with true to buildHourList, and the end picker passes startHour
     * with false.
     */
    fun showTimeSlotPicker(isStartPicker: Boolean) {
        val targetView = if (isStartPicker) binding.tvStartTime else binding.tvEndTime
        val selection = targetView.text.toString()
        val filterSelection = if (isStartPicker) viewModel.endHour else viewModel.startHour
        targetView.let {
            val timeSlot = FwUpgradeViewModel.buildHourList(filterSelection, isStartPicker).toTypedArray()
            PickerDialog(requireContext(), ValuePickerListener(it, timeSlot, isStartPicker, this, 1), timeSlot)
                .showWithSelection(selection)
        }
    }

    /**
     * Intentionally empty.
     */
    override fun onLoaded() {}

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
