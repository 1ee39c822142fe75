/*
 * Serves as both a plain Boolean callback and a lifecycle Observer for the firmware-upgrade tab.
 * Only true reports a successful save to the host activity.
 */
package app.network.settings

import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkFwUpgradeFragment
import com.lorsara.telrotra.R

class FwUpgradeSuccessHandler(
    private val fragment: TabNetworkFwUpgradeFragment,
) : (Boolean) -> Unit, androidx.lifecycle.Observer<Any?> {

    /**
     * The cast expects the observed value to be a Boolean, so a null or any other type throws
     * here.
     */
    override fun onChanged(value: Any?) = invoke(value as Boolean)

    override fun invoke(it: Boolean) {
        if (it) {
            (fragment.requireActivity() as NetworkSettingsHost)
                .notifyResult(R.id.tabNetworkFwUpgradeFragment, SaveResult.Success, null)
        }
    }
}
