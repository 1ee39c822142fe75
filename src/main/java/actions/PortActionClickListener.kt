package actions

import android.view.View
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch
import my.binder.DevicePortPanel
import my.util.PortDataHandler
import app.dashboard.PortResetTask
import app.dashboard.SwitchDetailTaskListener

/**
 * Written from its one caller (app.app.listeners2.ClickDispatcher, kind 6): the selected port's
 * "reset" view (tv_selected_port_reset) power-cycles that port's PoE through PortResetTask, whose
 * SwitchDetailTaskListener ends the loading state either way.
 */
class PortActionClickListener(val kind: Int, val owner: Any, val arg: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = (owner as DevicePortPanel).listener as DashboardDeviceDetailActivity_switch
        activity.setLoading(true)
        activity.currentTask = PortResetTask(activity, activity.handler, SwitchDetailTaskListener(activity), (arg as PortDataHandler.Port).id)
    }
}
