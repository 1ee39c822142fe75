/*
 * Tells a fragment that a gateway list load ended with no data, then that gateway list loading has
 * stopped.
 */
package app.dashboard;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;

public final class ShowGatewayListRunnable implements Runnable
{
	public final String label;
	public final int tabIndex;
	public final Fragment fragment;

	public ShowGatewayListRunnable(Fragment fragment, boolean flag, int tabIndex, String label)
	{
		this.fragment = fragment;
		this.tabIndex = tabIndex;
		this.label = label;
	}

	/**
	 * The fragment must implement DashboardActivity.DashboardDataListener, or the cast throws
	 * ClassCastException.
	 */
	@Override
	public final void run()
	{
		((DashboardActivity.DashboardDataListener)this.fragment)
			.onGatewayListLoaded(false, this.tabIndex, this.label, null);
		((DashboardActivity.DashboardDataListener)this.fragment)
			.onLoadingChanged(DashboardActivity.DataSource.GatewayList_Api, false);
	}
}
