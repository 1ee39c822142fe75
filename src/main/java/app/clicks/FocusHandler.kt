/*
 * Dispatches focus changes by an integer action code, casting the stored target to the type each
 * code expects. Code 0 refreshes a search bar's clear button from whether it has a query, and code
 * 1 shows or hides the soft keyboard for a live-clients fragment. Any other code marks an SSID
 * detail screen as updated when focus is gained.
 */
package app.clicks

import android.content.Context
import android.view.View
import android.view.inputmethod.InputMethodManager
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagLiveClientsFragment
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity

class FocusHandler(private val action: Int, private val target: Any) : View.OnFocusChangeListener {
    override fun onFocusChange(view: View, hasFocus: Boolean) {
        when (action) {
            0 -> with(target as SearchBarController) {
                updateClearButton(hasQuery())
            }
            1 -> {
                with(target as DiagLiveClientsFragment) {
                    val imm =
                        requireContext().getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                    if (hasFocus) {
                        // Shows the keyboard for the focused view within this view on gain, and
                        // hides it through this view's window token on loss.
                        imm.showSoftInput(view.findFocus(), 0)
                    } else {
                        imm.hideSoftInputFromWindow(view.windowToken, 0)
                    }
                }
            }
            else -> {
                with(target as SSIDDetailActivity) {
                    if (hasFocus) markUpdated()
                }
            }
        }
    }
}
