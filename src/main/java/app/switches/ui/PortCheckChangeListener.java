/*
 * Forwards each port check change from PortAdapter3 to the cable test view model, as the port's
 * index and its new selected state.
 */
package app.switches.ui;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.switches.SwitchCableTestActivity;

import my.util.PortDataHandler;

import app.ui.adapter.PortAdapter3;

public final class PortCheckChangeListener implements PortAdapter3.PortSelectionListener {
    public final SwitchCableTestActivity activity;

    public PortCheckChangeListener(SwitchCableTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onPortSelected(boolean selected, PortDataHandler.Port port) {
        SwitchCableTestActivity activity = this.activity;
        int index = SwitchCableTestActivity.DEFAULT_INDEX;
        // Only the index is passed on, so the view model sees ports by index, not as Port objects.
        activity.getViewModel().setPortSelected(port.getIndex(), selected);
    }
}
