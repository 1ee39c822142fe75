/*
 * Reacts to the busy flag of the virtual server fragment by toggling both its bottom layout and
 * the loading view inside its dialog. When the flag is false and the view model holds no error
 * text, it closes the dialog and reports SuccessAndStay to the host activity. Otherwise it shows
 * the error text in a dialog.
 */
package app.gateway.events

import android.view.View
import app.dialogs.RegularDialog
import com.lorsara.telrotra.NwDashboard.general.gateway.VirtualServerFragment
import com.lorsara.telrotra.R
import com.lorsara.telrotra.R.id as ViewIds

// Shows the loading views while busy; once done, closes the bottom sheet and reports success, or shows the error message.
class VirtualServerVisibilityListener(private val fragment: VirtualServerFragment) : (Any?) -> Unit {

    override fun invoke(visibility: Any?) {
        val visible = visibility as Boolean
        fragment.binding.bottomLayout.setVisibility(if(visible) View.VISIBLE else View.GONE)
        // If there is no dialog or no binding, the safe calls skip this step.
        fragment.dialog?.viewBinding?.clLoadingView?.setVisibility(if(visible) View.VISIBLE else View.GONE)

        when(visible) {
            true -> {}
            false -> {
                val viewId = ViewIds.virtualServerFragment
                val errors = fragment.viewModel.errorMessage

                if (errors.isEmpty()) {
                    fragment.dialog?.dismiss()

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
