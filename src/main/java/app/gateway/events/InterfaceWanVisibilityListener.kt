/*
 * Reacts to the busy flag of the WAN interface fragment by toggling its loading view. When the
 * flag is false, it reports SuccessAndStay to the host activity if there is no error text, or else
 * shows that text in a dialog.
 */
package app.gateway.events

import android.view.View
import app.dialogs.RegularDialog
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment
import com.lorsara.telrotra.R
import com.lorsara.telrotra.R.id as ViewIds

// Shows the loading view while busy; once done, reports success or shows the error message.
class InterfaceWanVisibilityListener(private val fragment: InterfaceWanFragment) : (Any?) -> Unit {

    override fun invoke(visibility: Any?) {
        // A null or non-Boolean value throws here.
        val visible = visibility as Boolean
        fragment.binding.loadingView.setVisibility(if (visible) View.VISIBLE else View.GONE)

        when (visible) {
            true -> {}
            false -> {
                val viewId = ViewIds.interfaceWanFragment
                val errors = fragment.viewModel.errorMessage

                if (errors.isEmpty()) {
                    // requireActivity throws if the fragment is detached, and the cast fails if
                    // the activity does not implement OnInterfaceEvent.
                    val activity = fragment.requireActivity() as OnInterfaceEvent
                    activity.onResult(viewId, GatewayEvent.SuccessAndStay)
                }
                else {
                    RegularDialog(fragment.requireContext(), fragment.getString(R.string.InvalidValueTitle), errors, fragment.getString(R.string.OK)).show()
                }
            }
        }
    }
}
