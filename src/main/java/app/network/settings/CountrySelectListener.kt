/*
 * Handles a tap on a country row. It tells the host activity that the country tab has an unsaved
 * edit, then publishes the chosen index through the view model's events.
 */
package app.network.settings

import app.ui.adapter.IndexSelectListener
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkCountryFragment
import com.lorsara.telrotra.R

class CountrySelectListener(
    private val fragment: TabNetworkCountryFragment,
) : IndexSelectListener {

    override fun onIndexSelected(index: Int) {
        (fragment.requireActivity() as NetworkSettingsHost)
            .notifyResult(R.id.tabNetworkCounrtyFragment, SaveResult.Edit, null)
        fragment.viewModel.events.value = index
    }
}
