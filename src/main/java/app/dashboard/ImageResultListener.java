/*
 * Shows the device image returned by an image request on the switch detail screen and ends the
 * loading state on both success and failure.
 */
package app.dashboard;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.util.ezmcloud.model.Image;

import my.util.EzmAsyncTask;
import my.util.EzmResultList;

@SuppressWarnings({ "rawtypes", "unchecked" })
public final class ImageResultListener implements EzmAsyncTask.EzmCloudTaskResultListener
{
	public final DashboardDeviceDetailActivity_switch activity;

	public ImageResultListener(DashboardDeviceDetailActivity_switch activity)
	{
		this.activity = activity;
	}

	@Override
	public final void onSuccess(Object obj)
	{
		EzmResultList result = (EzmResultList)obj;
		Image image = null;
		// Only a 200 status with a non-empty list yields an image, the first entry; a 404 or an
		// empty list, for example, shows null.
		if (result.status == 200)
		{
			if (result.list != null && !result.list.isEmpty())
				image = (Image)result.list.get(0);
		}
		activity.binder.showDeviceImage(image);
		activity.setLoading(false);
	}

	@Override
	public final void onFailure(EzmAsyncTask.EzmTaskError error)
	{
		activity.binder.showDeviceImage(null);
		activity.setLoading(false);
	}
}
