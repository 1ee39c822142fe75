/*
 * Requests a support ticket for the given id from the cloud client and parses the reply into
 * SupportTicket for PassCodeTicketListener, which shows the resulting pass code; finishing does
 * nothing.
 */
package app.profile.tasks;

import android.os.Handler;

import com.lorsara.util.ezmcloud.model.SupportTicket;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class PassCodeTask
extends EzmAsyncTask
{
    public final int ticketId;

    public PassCodeTask(Handler handler, PassCodeTicketListener resultListener, int ticketId)
    {
        super(handler, resultListener);
        this.ticketId = ticketId;
    }

    @Override
    public final Object getResult() throws Exception
    {
        return EzmGsonUtils.parseJsonResult(SupportTicket.class, 
                EzmUtils.getEzmClient().createSupportTicket(this.ticketId));
    }

    @Override
    public final void setFinish()
    {
    }
}
