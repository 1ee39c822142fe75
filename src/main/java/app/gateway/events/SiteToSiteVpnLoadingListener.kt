/*
 * Mirrors the site-to-site loading flag on the loading view. When loading ends, it reports
 * success-and-stay if errorMessage is empty, or shows the error with the extra false argument. It
 * then resets loadingState to null.
 */
package app.gateway.events

import android.view.View
import com.lorsara.telrotra.NwDashboard.general.gateway.SiteToSiteVpnFragment
import com.lorsara.telrotra.R

class SiteToSiteVpnLoadingListener(val fragment: SiteToSiteVpnFragment) : (Boolean?) -> Unit {
    override fun invoke(loading: Boolean?) {
        if (loading != null) {
            fragment.binding.loadingView.visibility = if (loading) View.VISIBLE else View.GONE
            if (!loading) {
                fragment.getViewModel().errorMessage.let {
                    if (it.isEmpty())
                        (fragment.requireActivity() as OnInterfaceEvent).onResult(R.id.siteToSiteVpnFragment, PageResult.SuccessAndStay)
                    else
                        fragment.showErrorDialog(it, false)
                }
                // Cleared only after the result or error has been handled.
                fragment.getViewModel().loadingState.postValue(null)
            }
        }
    }
}
