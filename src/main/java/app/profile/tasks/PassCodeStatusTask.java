/*
 * Asks the cloud client to delete the support ticket and returns the raw reply as a JsonObject,
 * which PassCodeStatusListener checks for code 200; finishing does nothing.
 */
package app.profile.tasks;

import android.os.Handler;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class PassCodeStatusTask
extends EzmAsyncTask
{
    public PassCodeStatusTask(Handler handler, PassCodeStatusListener resultListener)
    {
        super(handler, resultListener);
    }

    @Override
    public final Object getResult() throws Exception
    {
        return EzmUtils.getEzmClient().deleteSupportTicket().getAsJsonObject();
    }

    @Override
    public final void setFinish()
    {
        return;
    }
}
