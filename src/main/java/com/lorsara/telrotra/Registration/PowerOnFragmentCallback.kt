/*
 * Handles the two actions of the power-on registration screen, reading state from the fragment's
 * view model and binding, so both calls need the fragment's view to exist. Choosing an inventory
 * type stores it in the view model and asks the hosting activity to move on. Pressing next goes to
 * the extend-over-air screen only when a listed AP qualifies, and otherwise shows a warning
 * dialog.
 */
package com.lorsara.telrotra.Registration

import app.registration.RegisterCallbacks as OnRegisterCallback
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import androidx.viewpager2.widget.ViewPager2
import com.lorsara.telrotra.R
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp
import app.dialogs.RegularDialog
import my.util.EzmUtils
import app.registration.RegisterNavAction

class PowerOnFragmentCallback(val fragment: RegisterPowerOnFragment) : RegisterPowerOnFragment.PowerOnListener {

    override fun onInventoryTypeSelected(type: EzmUtils.InventoryType) {
        val viewModel = fragment.viewModel
        // The selected type follows the page currently shown in the pager
        val selectedType = when ((fragment.binding.viewPager as ViewPager2).currentItem) {
            // Page index 0 gives AP and 1 gives Switch, and any other index, such as 2, gives
            // Gateway.
            0 -> EzmUtils.InventoryType.AP
            1 -> EzmUtils.InventoryType.Switch
            else -> EzmUtils.InventoryType.Gateway
        }
        viewModel.deviceType = selectedType
        (fragment.requireActivity() as OnRegisterCallback).navigate(R.id.registerPowerOnFragment, RegisterNavAction.Next)
    }

    override fun onNext() {
        // The `!!` throws if the AP list has no value yet, so the list must be loaded before next
        // is pressed; the filter keeps devices that are online and do not match isMtkModel.
        val onlineAPs = fragment.viewModel.apListLiveData.value!!
                .filter { ap: NetworkDeviceAp ->
                    EzmUtils.isDeviceOnline(ap.information.status) && !EzmUtils.isMtkModel(ap.model)
                }
        if (onlineAPs.isNotEmpty()) {
            // Forwards the activity's intent extras as navigation arguments, or an empty bundle
            // when there are none.
            fragment.findNavController().navigate(R.id.action_registerPowerOnFragment_to_registerExtendOverAirFragment, fragment.requireActivity().intent.extras
                    ?: bundleOf(), null)
        } else {
            RegularDialog(fragment.requireContext(), fragment.getString(R.string.Warning), fragment.getString(R.string.OnboardingNoAPOnline), fragment.getString(R.string.OK)).show()
        }
    }

}
