/*
 * Shows a searchable list of country names, backed by a view model built from identifiers that the
 * host activity supplies. onCreateView finds the text field and list, wires observers, a search
 * watcher and a selection listener, then fills the view model's country list from the time zone
 * table. onError sends the host a Done result carrying the selected country name, or an empty
 * string when none is chosen. The host activity must implement NetworkSettingsHost, because both
 * the view model factory and onError cast to it.
 */
package com.lorsara.telrotra.NetworkTab.NetworkSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.ui.adapter.TextListAdapter
import com.lorsara.telrotra.R
import databinding.DashboardBinding
import my.util.EzmTimezone
import app.network.settings.BooleanIgnoreCallback
import app.network.settings.CountryListCallback
import app.network.settings.CountrySearchWatcher
import app.network.settings.CountrySelectListener
import app.network.settings.IntegerIgnoreCallback
import app.network.settings.NetworkListViewModel
import app.network.settings.NetworkSettingsHost
import app.network.settings.NetworkSettingsListener
import app.network.settings.SaveResult
import viewmodel.NetworkViewModelFactory

class TabNetworkCountryFragment : Fragment(),NetworkSettingsListener {

    private lateinit var binding: DashboardBinding
    /**
     * Built lazily on first access, so the host casts run only then and need an attached activity;
     * the factory gets the Country kind plus the three host values.
     */
    val viewModel: NetworkListViewModel by viewModels {
        val deviceId = (requireActivity() as NetworkSettingsHost).getNetworkId()
        val deviceName = (requireActivity() as NetworkSettingsHost).getHvId()
        val deviceType = (requireActivity() as NetworkSettingsHost).getOrgId()
        NetworkViewModelFactory(
            NetworkViewModelFactory.Kind.Country,
            requireActivity().application,
            deviceId,
            deviceName,
            deviceType
        )
    }
    override fun onLoaded()=Unit

    override fun onError() {
        val host = requireActivity() as NetworkSettingsHost
        val index = viewModel.selectedIndex.value
        // -1 means no country has been selected
        val country = if (index != -1) {
            // The name is looked up with selectedIndexData, and the !! throws if that value is
            // null.
            viewModel.countriesData.value?.get(viewModel.selectedIndexData.value!!).toString()
        } else {
            ""
        }
        host.notifyResult(R.id.tabNetworkCounrtyFragment, SaveResult.Done, country)

    }

    /**
     * Assigned in onCreateView before the list uses it.
     */
    lateinit var adapter: TextListAdapter
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view=inflater.inflate(R.layout.fragment_tab_network_counrty, container, false)
        // Holds the id of the lookup being tried, so the exception at the end names the view that
        // was not found.
        var missingId = R.id.editText
        val editText = ViewBindings.findChildViewById<EditText>(view, R.id.editText)
        if (editText != null) {
            missingId = R.id.recyclerView
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.recyclerView)
            if (recyclerView != null) {
                val viewBinding = DashboardBinding(view as ConstraintLayout, editText, recyclerView)
                binding=viewBinding
                // Observers are tied to viewLifecycleOwner, so they are removed when this view is
                // destroyed; the casts adapt each callback to a function type.
                viewModel.countries.observe(viewLifecycleOwner, Observer(CountryListCallback(this) as (Any?) -> Unit))
                viewModel.selectedCountry.observe(viewLifecycleOwner,Observer(BooleanIgnoreCallback.INSTANCE as (Any?) -> Unit))
                viewModel.selectedIndex.observe(viewLifecycleOwner, Observer(IntegerIgnoreCallback.INSTANCE as (Any?) -> Unit))
                viewBinding.editText.addTextChangedListener(CountrySearchWatcher(this))
                val select=CountrySelectListener(this)
                adapter= TextListAdapter(select)
                viewBinding.recyclerView.apply {
                    layoutManager= LinearLayoutManager(requireContext())
                    // The qualified this is needed because, inside apply, a bare adapter means the
                    // RecyclerView's own property.
                    adapter=this@TabNetworkCountryFragment.adapter
                }
                // Collect the country names offered by the time zone table
                val countryNames = ArrayList<String>()
                val list = EzmTimezone.getCOUNTRY(requireContext())
                for (map in list) {
                    // Entries with no item_country string are skipped.
                    val country = map["item_country"] as String?
                    if (country != null) {
                        countryNames.add(country)
                    }
                }
                // Setting the value here fires the countries observer registered above; as with
                // any LiveData value assignment, it must run on the main thread.
                viewModel.countries.value = countryNames
                return   viewBinding.root
            }
        }
        // Reached only when one of the two view lookups returned null.
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(missingId))
    }



}
