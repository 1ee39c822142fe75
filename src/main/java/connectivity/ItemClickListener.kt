package connectivity

import app.dialogs.ChannelUtilizationDialog
import app.net.ui.PointCallback
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagChannelUtilizationFragment
import my.view.ChannelUtilization

/**
 * A tapped channel of the channel-utilization charts (both bands): its utilization popup opens at
 * the tapped point (screen coordinates, as the charts report it), with the width and frequency
 * labels.
 */
class ItemClickListener(private val fragment: DiagChannelUtilizationFragment) : PointCallback {
    override fun onSelect(channelUtilization: ChannelUtilization, title: String, detail: String, x: Float, y: Float) {
        ChannelUtilizationDialog(fragment.requireContext(), intArrayOf(x.toInt(), y.toInt()), channelUtilization, title, detail)
    }
}
