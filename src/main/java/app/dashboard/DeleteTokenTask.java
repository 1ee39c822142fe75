/*
 * Unregisters this device's stored notification token from the cloud and returns the server's
 * reply parsed into a StatusCode.
 */
package app.dashboard;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.DashboardActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;
import com.lorsara.util.ezmcloud.model.UserToken;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class DeleteTokenTask extends EzmAsyncTask
{
	public final DashboardActivity activity;

	/**
	 * Nothing needs releasing when the task ends.
	 */
	@Override
	public final void setFinish() { }
	
	public DeleteTokenTask(DashboardActivity activity, Handler handler, ExitTaskResultListener listener)
	{
		super(handler, listener, false);
		this.activity = activity;
	}

	@Override
	public final Object getResult() throws Exception
	{
		String token = EzmUtils.getUserToken(activity);
		// With no stored token the task throws instead of calling the server, so the request fails
		// without any network call.
		if (token == null)
			throw new RuntimeException("no token for deletion!");
		StatusCode response = EzmGsonUtils.parseJsonResult(StatusCode.class,
			EzmUtils.getEzmClient().unregisterNotificationToken(new UserToken(token)));
		return response;
	}
}
