package connectivity

import android.text.Editable
import android.text.TextWatcher
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagTracerouteFragment

/**
 * Host field of the AP traceroute page: a host the user types (the field has focus; text set from
 * code is ignored) becomes the trace target and starts a fresh record for it, as a new hop limit
 * does.
 */
class TracerouteTextWatcher(private val fragment: DiagTracerouteFragment) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

    override fun afterTextChanged(s: Editable?) {
        if (fragment.binding.hostInput.isFocused) {
            fragment.viewModel.hostInput.value = s.toString().trim()
            fragment.viewModel.resetRecord()
        }
    }
}
