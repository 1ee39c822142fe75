/*
 * Sends a delete-user request through the cloud client and hands the raw reply, as a JsonObject,
 * to DeleteAccountListener; finishing does nothing.
 */
package app.profile.tasks;

import android.os.Handler;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class DeleteAccountTask
extends EzmAsyncTask
{
    public DeleteAccountTask(Handler handler, DeleteAccountListener resultListener)
    {
        super(handler, resultListener);
    }

    @Override
    public final Object getResult() throws Exception
    {
        return EzmUtils.getEzmClient().deleteUser(true).getAsJsonObject();
    }

    @Override
    public final void setFinish()
    {
    }
}
