/*
 * A delete callback for the network settings tab. A true argument reports a delete result to the
 * host activity, and false does nothing.
 */
package app.network.settings

import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingsFragment
import com.lorsara.telrotra.R

class SettingsDeleteHandler(
    private val fragment: TabNetworkSettingsFragment,
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (it) {
            (fragment.requireActivity() as NetworkSettingsHost)
                .notifyResult(R.id.tabNetworkSettingsFragment, SaveResult.Delete, null)
        }
    }
}
