/*
 * Reports every VPN user list update, even null, to the activity as a data-changed result for that
 * page.
 */
package app.gateway.events

import com.lorsara.telrotra.NwDashboard.general.gateway.ManageVpnUsersFragment
import com.lorsara.telrotra.R

class ManageVpnUsersListener(val fragment: ManageVpnUsersFragment) : (List<*>?) -> Unit {
    override fun invoke(list: List<*>?) {
        (fragment.requireActivity() as OnInterfaceEvent).onResult(R.id.manageVpnUsersFragment, PageResult.OnDataChanged)
    }
}
