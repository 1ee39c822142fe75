package app.network.settings

import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkFwUpgradeFragment
import com.lorsara.telrotra.R

class FwUpgradeEditHandler(
    private val fragment: TabNetworkFwUpgradeFragment,
) : (Boolean) -> Unit {

    /**
     * Only true reports an edit to the host, and false is ignored.
     */
    override fun invoke(it: Boolean) {
        if (it) {
            (fragment.requireActivity() as NetworkSettingsHost)
                .notifyResult(R.id.tabNetworkFwUpgradeFragment, SaveResult.Edit, null)
        }
    }
}
