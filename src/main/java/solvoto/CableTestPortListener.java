/*
 * Forwards each port selection change from the port adapter to the cable test fragment's view
 * model, keyed by the port's index, with true for selected and false for deselected.
 */
package solvoto;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.diag.switches.SwitchCableTestFragment;

import app.ui.adapter.PortAdapter3;
import my.util.PortDataHandler;

public final class CableTestPortListener implements PortAdapter3.PortSelectionListener
{
	public final SwitchCableTestFragment fragment;

	@Override
	public final void onPortSelected(boolean select, PortDataHandler.Port port) {
		fragment.getViewModel().setPortSelected(port.getIndex(), select);
	}

	public CableTestPortListener(SwitchCableTestFragment fragment)
	{
		this.fragment = fragment;
	}
}
