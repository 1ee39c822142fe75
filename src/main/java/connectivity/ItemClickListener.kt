package connectivity

import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.PopupWindow
import android.widget.TextView
import app.net.ui.PointCallback
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.aps.DiagChannelUtilizationFragment
import my.view.ChannelUtilization

/**
 * A tapped channel of the channel-utilization charts (both bands): its label texts are shown in a
 * small popup at the tapped point of the fragment's page.
 */
class ItemClickListener(private val fragment: DiagChannelUtilizationFragment) : PointCallback {
    override fun onSelect(channelUtilization: ChannelUtilization, title: String, detail: String, x: Float, y: Float) {
        val context = fragment.requireContext()
        val label = TextView(context).apply {
            text = "$title\n$detail"
            setPadding(24, 16, 24, 16)
            setTextColor(Color.BLACK)
            setBackgroundColor(Color.WHITE)
        }
        val root = fragment.requireView()
        val origin = IntArray(2)
        root.getLocationInWindow(origin)
        PopupWindow(label, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
            .showAtLocation(root, Gravity.NO_GRAVITY, origin[0] + x.toInt(), origin[1] + y.toInt())
    }
}
