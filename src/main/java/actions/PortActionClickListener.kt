package actions

import android.view.View
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch
import com.lorsara.telrotra.NwDashboard.switchdetail.PortEditDialog
import my.binder.DevicePortPanel
import my.util.PortDataHandler
import app.listeners.ListenerDispatcher

/**
 * Written from its one caller (app.app.listeners2.ClickDispatcher, kind 6): the edit button of the
 * selected port opens the port editor for that port alone, as MultiActionClickListener kind 8 does; ListenerDispatcher applies the edit.
 */
class PortActionClickListener(val kind: Int, val owner: Any, val arg: Any?) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = (owner as DevicePortPanel).listener as DashboardDeviceDetailActivity_switch
        PortEditDialog(activity, activity.readOnly, ListenerDispatcher(12, activity), activity.labelsByPort, listOf(arg as PortDataHandler.Port)).dialog.show()
    }
}
