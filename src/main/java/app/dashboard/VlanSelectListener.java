/*
 * Opens the VLAN detail screen for a VLAN tapped in the wired dashboard list, through the
 * fragment's host activity.
 */
package app.dashboard;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.WiredDashboardFragment;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;

import app.ui.adapter.WiredVlanAdapter.VlanClickListener;

public final class VlanSelectListener implements VlanClickListener
{
	public final WiredDashboardFragment host;
	public VlanSelectListener(WiredDashboardFragment host)
	{
		this.host = host;
	}

	@Override
	public final void onVlanClick(NetworkVLAN vlan)
	{
		DashboardActivity activity = host.getHostActivity();
		// When the fragment has no host activity, the tap is dropped.
		if (activity != null)
			activity.openVlanDetail(vlan.id, false);
	}
}
