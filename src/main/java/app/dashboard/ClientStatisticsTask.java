/*
 * Sends an update of a client's info to the cloud for the client shown in a client activity and
 * returns the parsed statistics list to the listener. The update carries the nickname, plus a
 * favorite flag when one is set.
 */
package app.dashboard;

import android.os.Handler;

import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.DashboardClientActivity;
import com.lorsara.util.ezmcloud.model.ClientStatisticsList;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class ClientStatisticsTask extends EzmAsyncTask
{
    public final DashboardClientActivity activity;
    public final String nickname;
    public final Boolean favorite;

    @Override
    public final void setFinish() {}

    public ClientStatisticsTask(DashboardClientActivity activity, Handler handler,
        ClientStatisticsListener listener, String nickname)
    {
    	super(handler, listener);
    	this.activity = activity;
    	this.nickname = nickname;
    	this.favorite = null;
    }

    @Override
    public final Object getResult() throws Exception
    {
        JsonObject params = new JsonObject();
        // Gson stores a null nickname as JSON null rather than leaving the property out.
        params.addProperty("nickname", nickname);
        if (favorite != null)
        	params.addProperty("is_favorite", favorite);

        // The organization comes from the activity, while the hv, network and MAC address come
        // from activity.clientStats, which must be non-null when the task runs.
        ClientStatisticsList result = EzmGsonUtils.parseJsonResult(ClientStatisticsList.class,
			EzmUtils.getEzmClient().updateClientInfo(activity.orgId,
        		activity.clientStats.hvId, activity.clientStats.networkId, activity.clientStats.macAddress, params));
        return result;
    }
}
