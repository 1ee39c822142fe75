/*
 * Requests the VLAN list for the activity's organization, hv and network with a fixed VLAN id of
 * 4094 and hands the raw JSON object to the listener.
 */
package app.dashboard;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class VlanFetchTask extends EzmAsyncTask
{
	public final DashboardDeviceDetailActivity_switch activity;
	public final int vlanId;

	@Override
	public final void setFinish() { }

	public VlanFetchTask(DashboardDeviceDetailActivity_switch activity,
						 Handler handler, SwitchVlanListResultListener listener)
	{
		super(handler, listener);
		this.activity = activity;
		this.vlanId = 4094;
	}

	@Override
	public final Object getResult() throws Exception
	{
		// No model parsing happens here, and getAsJsonObject throws IllegalStateException if the
		// response is not a JSON object.
		Object result = EzmUtils.getEzmClient()
													.listVlans(activity.orgId, activity.hvId,
															   activity.networkId, vlanId, false)
													.getAsJsonObject();
		return result;
	}
}
