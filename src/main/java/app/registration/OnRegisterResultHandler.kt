/*
 * Handles a Boolean? result for the map-connecting fragment. Only true moves on to the success
 * screen; false and null do nothing.
 */
package app.registration

import app.registration.RegisterCallbacks as OnRegisterCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import com.lorsara.telrotra.R
import com.lorsara.telrotra.Registration.RegistrationMapConnectingFragment

class OnRegisterResultHandler(
    private val fragment: RegistrationMapConnectingFragment
) : (Boolean?) -> Unit {

    override fun invoke(obj: Boolean?) {
        // The activity must implement RegisterCallbacks, or this cast throws ClassCastException.
        obj.takeIf { it == true }?.run {

            (fragment.requireActivity() as OnRegisterCallback).navigate(
                R.id.registrationMapConnectingFragment,
                RegisterNavAction.Next
            )

            // The view model's job, if any, is cancelled before leaving this screen.
            fragment.viewModel.job?.cancel()

            // Passes on the activity's intent extras, or an empty bundle when there are none.
            fragment.findNavController().navigate(
                R.id.action_registrationMapConnectingFragment_to_registrationMapResultSuccessFragment,
                fragment.requireActivity().intent.extras ?: bundleOf()
            )
        }
    }
}
