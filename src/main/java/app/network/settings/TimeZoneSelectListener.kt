/*
 * Handles a tap on a time-zone row. It tells the host activity that the time-zone tab has an
 * unsaved edit, then publishes the chosen index through the view model's events.
 */
package app.network.settings

import app.ui.adapter.IndexSelectListener
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkTimeZoneFragment
import com.lorsara.telrotra.R

class TimeZoneSelectListener(
    private val fragment: TabNetworkTimeZoneFragment,
) : IndexSelectListener {

    override fun onIndexSelected(index: Int) {
        (fragment.requireActivity() as NetworkSettingsHost)
            .notifyResult(R.id.tabNetworkTimeZoneFragment, SaveResult.Edit, null)
        fragment.viewModel.events.value = index
    }
}
