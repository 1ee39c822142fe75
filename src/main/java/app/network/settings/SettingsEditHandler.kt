/*
 * An edit callback for the network settings tab. A true argument reports an edit result to the
 * host activity, and false does nothing.
 */
package app.network.settings

import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingsFragment
import com.lorsara.telrotra.R

class SettingsEditHandler(
    private val fragment: TabNetworkSettingsFragment,
) : (Boolean) -> Unit {

    override fun invoke(it: Boolean) {
        if (it) {
            (fragment.requireActivity() as NetworkSettingsHost)
                .notifyResult(R.id.tabNetworkSettingsFragment, SaveResult.Edit, null)
        }
    }
}
