/*
 * Mirrors the client VPN loading flag on the loading view. When loading ends, it reports
 * success-and-stay to the activity if the view model's error message is empty, or shows that
 * message otherwise. It then resets patchInProgress to null.
 */
package app.gateway.events

import android.view.View
import com.lorsara.telrotra.NwDashboard.general.gateway.ClientVpnFragment
import com.lorsara.telrotra.R

class ClientVpnLoadingListener(val fragment: ClientVpnFragment) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        if (loading != null) {
            fragment.binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
            if (!loading) {
                fragment.viewModel.errorMessage.let {
                    // An empty errorMessage is the only case treated as success.
                    if (it.isEmpty()) {
                        (fragment.requireActivity() as OnInterfaceEvent).onResult(R.id.clientVpnFragment, PageResult.SuccessAndStay)
                    }
                    else {
                        fragment.showErrorDialog(it)
                    }
                }
                fragment.viewModel.patchInProgress.postValue(null)
            }
        }
    }
}
