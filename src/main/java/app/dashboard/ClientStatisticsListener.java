/*
 * Reacts to a finished client statistics request by either closing the client screen or reloading
 * its statistics.
 */
package app.dashboard;

import com.lorsara.telrotra.NwDashboard.DashboardClientActivity;
import com.lorsara.util.ezmcloud.model.ClientStatisticsList;

import my.util.EzmAsyncTask;

public final class ClientStatisticsListener implements EzmAsyncTask.EzmCloudTaskResultListener
{
    public final DashboardClientActivity activity;
    public ClientStatisticsListener(DashboardClientActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj)
    {
        final ClientStatisticsList list = (ClientStatisticsList)obj;
        // While the activity's loading flag is set, a success calls confirmClose; otherwise the
        // statistics are fetched again.
        if (activity.loading)
        	activity.confirmClose();
        else
			activity.loadClientStats();
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error)
    {
    }
}
