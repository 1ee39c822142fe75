/*
 * Fetches the user's networks through the cloud client and parses them as NetworkStatInfo items
 * into the result that NetworkListListener casts to EzmResultList; finishing does nothing.
 */
package app.profile.tasks;

import android.os.Handler;

import com.lorsara.util.ezmcloud.model.NetworkStatInfo;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class NetworkListTask
extends EzmAsyncTask
{
    public NetworkListTask(Handler handler, NetworkListListener resultListener)
    {
        super(handler, resultListener);
    }

    @Override
    public final Object getResult() throws Exception
    {
        return EzmGsonUtils.parseJsonListResult(NetworkStatInfo[].class, 
                EzmUtils.getEzmClient().listNetworks());
    }

    @Override
    public final void setFinish()
    {
        return;
    }

}
