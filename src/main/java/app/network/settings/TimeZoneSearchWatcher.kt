/*
 * Filters the time-zone list as the user types in the search field. When the filter leaves no row
 * selected, it reports a cancelled edit to the host activity and clears the selection event.
 */
package app.network.settings

import android.text.Editable
import android.text.TextWatcher
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkTimeZoneFragment
import com.lorsara.telrotra.R

class TimeZoneSearchWatcher(
    private val fragment: TabNetworkTimeZoneFragment,
) : TextWatcher {

    override fun afterTextChanged(s: Editable?) {
        // Filtering has to run first because it can change selectedIndex, and the check below
        // reads that value.
        fragment.adapter.filter(s.toString())
        // Nothing selected after filtering: cancel the pending edit
        if (fragment.adapter.selectedIndex == -1) {
            (fragment.requireActivity() as NetworkSettingsHost)
                .notifyResult(R.id.tabNetworkTimeZoneFragment, SaveResult.Cancel, null)
            // TimeZoneSelectListener writes the picked index into this same events value, so -1
            // here matches the adapter's no-selection index.
            fragment.viewModel.events.value = DEFAULT_VALUE
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    companion object {
        private const val DEFAULT_VALUE = -1
    }
}
