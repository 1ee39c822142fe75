/*
 * Reacts to the busy flag of the LAN settings fragment by toggling its loading layout. When the
 * flag is false, it reports success to the host activity if the view model holds no error text, or
 * else shows that text in a dialog.
 */
package app.gateway.events

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.dialogs.RegularDialog
import com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingFragment
import com.lorsara.telrotra.R
import com.lorsara.telrotra.R.id as ViewIds

// Shows the loading layout while busy; once done, reports success or shows the error message.
class GatewayLanVisibilityListener(private val fragment: GatewayLanSettingFragment) : (Any?) -> Unit {

    override fun invoke(visibility: Any?) {
        // A null or non-Boolean value throws here, before any view is changed.
        val visible = visibility as Boolean
        (fragment.binding.loadingLayout as ConstraintLayout).setVisibility(if (visible) View.VISIBLE else View.GONE)

        when (visible) {
            true -> {}
            false -> {
                val viewId = ViewIds.gatewayLanSettingFragment
                val errors = fragment.viewModel.errorMessage

                // This check runs only when the flag is false, and an empty error message counts
                // as success.
                if (errors.isEmpty() ) {
                    val activity = fragment.requireActivity() as OnInterfaceEvent
                    activity.onResult(viewId, GatewayEvent.Success)
                }
                else {
                    RegularDialog(fragment.requireContext(), fragment.getString(R.string.InvalidValueTitle), errors, fragment.getString(R.string.OK)).show()
                }
            }
        }
    }
}
