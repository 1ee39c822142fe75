/*
 * Fetches one page of gateways for the activity's organization, hv and network, starting at page
 * 0. When the task finishes, it clears the activity's gatewayTask reference.
 */
package app.dashboard;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.telrotra.NwDashboard.GatewayDeviceTaskListener;
import com.lorsara.util.ezmcloud.model.GatewayDeviceList;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class GatewayListTask extends EzmAsyncTask
{
	public final DashboardActivity activity;
	public final int pageIndex;

	public GatewayListTask(DashboardActivity activity, Handler handler, GatewayDeviceTaskListener listener)
	{
		super(handler, listener);
		this.activity = activity;
		this.pageIndex = 0;
	}

	@Override
	public final Object getResult() throws Exception
	{
		GatewayDeviceList result = EzmGsonUtils.parseJsonResult(GatewayDeviceList.class,
			EzmUtils.getEzmClient().listGateways(activity.orgId, activity.hvId, activity.networkId, pageIndex,
				1, null, null, null));
		return result;
	}

	@Override
	public final void setFinish()
	{
		// Locking DashboardActivity.mainHandler orders this write with any other block that
		// synchronizes on the same object.
		synchronized (DashboardActivity.mainHandler)
		{
			activity.gatewayTask = null;
		}
	}
}
