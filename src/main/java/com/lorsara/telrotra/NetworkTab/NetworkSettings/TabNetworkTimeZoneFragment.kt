/*
 * Shows a searchable list of time zones inside the network settings flow and reports the selected
 * zone back to the hosting activity. onCreateView looks up the search box and list by hand and
 * builds the binding from them. It then wires observers, a text watcher and a row-select listener
 * to the view model, and fills countriesData with TimezoneUtil's display list. When the host calls
 * onError, the fragment reads the selection from the same view model and passes the converted time
 * zone id to the host.
 */
package com.lorsara.telrotra.NetworkTab.NetworkSettings

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.databinding.DashboardBinding
import app.network.settings.NetworkListViewModel
import app.network.settings.NetworkSettingsHost
import app.network.settings.NetworkSettingsListener
import app.network.settings.SaveResult
import app.network.settings.TimeZoneListCallback
import app.network.settings.TimeZoneSearchWatcher
import app.network.settings.TimeZoneSelectListener
import androidx.lifecycle.Observer
import app.ui.adapter.TextListAdapter
import app.viewmodel.NetworkListVMFactory
import com.lorsara.telrotra.R
import my.util.TimezoneUtil

class TabNetworkTimeZoneFragment : Fragment(), NetworkSettingsListener {

    override fun onLoaded() {}

    override fun onError() {
        val host = requireActivity() as NetworkSettingsHost
        val result = SaveResult.Done
        val vm = viewModel
        val index = vm.selectedIndex.value
        // -1 means nothing is selected
        val timezone = if (index == null || index != -1) {
            vm.countriesData.value?.get(vm.selectedIndexData.value!!).toString()
        } else {
            ""
        }

        // The display string is converted by TimezoneUtil, and its id goes to the host with this
        // fragment's id and SaveResult.Done.
        host.notifyResult(R.id.tabNetworkTimeZoneFragment, result, TimezoneUtil().convertDisplay(timezone).id)
    }


    private lateinit var binding: DashboardBinding

    /**
     * Built lazily on first access from ids the host supplies, so the activity must implement
     * NetworkSettingsHost or the cast throws ClassCastException.
     */
    val viewModel: NetworkListViewModel by viewModels {
        val host = requireActivity() as NetworkSettingsHost
        NetworkListVMFactory(
            NetworkListVMFactory.Type.TimeZone,
            requireActivity().application,
            host.getNetworkId(),
            host.getHvId(),
            host.getOrgId()
        )
    }

    /**
     * Assigned in onCreateView, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var adapter: TextListAdapter
    companion object { const val DEFAULT_CODE = 0 }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_tab_network_time_zone, container, false)
        // Id reported when a required child view is missing
        var missingId = R.id.editText
        val editText = ViewBindings.findChildViewById<EditText>(view, R.id.editText)
        if (editText != null) {
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recyclerView != null) {
                val binding = DashboardBinding(3, view as ConstraintLayout, editText, recyclerView)

                this.binding = binding
                // The cast lets TimeZoneListCallback serve as the Observer's function.
                viewModel.countries.observe(viewLifecycleOwner, Observer(TimeZoneListCallback(this) as (Any?) -> Unit))
                // These observers do nothing, but they keep selectedCountry and selectedIndex
                // observed while the view lives.
                viewModel.selectedCountry.observe(viewLifecycleOwner) { }
                viewModel.selectedIndex.observe(viewLifecycleOwner) { }
                binding.editText.addTextChangedListener(TimeZoneSearchWatcher(this))
                adapter = TextListAdapter(TimeZoneSelectListener(this))
                (binding.recyclerView).let {
                    it.layoutManager = LinearLayoutManager(requireContext())
                    it.adapter = adapter
                }
                TimezoneUtil().displayList.let {
                    // Fills countriesData with the full display list, which onError later indexes
                    // into.
                    viewModel.countriesData.value = it
                }

                return  binding.root
            }
        }
        // Reached only when one of the two lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))

    }



}
