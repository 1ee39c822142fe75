/*
 * Shows the pass code returned by PassCodeTask. Both outcomes clear the activity's passCodeTask
 * and end loading. Only a code of 200 with a non-null ticket stores the code, fills the message
 * and expiry texts, and switches to the pass code view, the reverse of what PassCodeStatusListener
 * does.
 */
package app.profile.tasks;

import android.view.View;

import com.lorsara.telrotra.NetworkTab.UserProfile.PassCodeActivity;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SupportTicket;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

import my.util.EzmAsyncTask;

public final class PassCodeTicketListener
implements EzmAsyncTask.EzmCloudTaskResultListener
{
    public final PassCodeActivity activity;

    public PassCodeTicketListener(PassCodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError taskError)
    {
        var activity = this.activity;
        activity.passCodeTask = null;
        activity.setLoading(false);
    }

    @Override
    public final void onSuccess(Object result)
    {
        var passCodeResult = (SupportTicket) result;
        this.activity.passCodeTask = null;
        if(passCodeResult.code.intValue() == 200) {
            var activity = this.activity;
            String ticket = passCodeResult.ticket;
            Long expireDate = passCodeResult.expiration_date;
            // A 200 reply without a ticket changes nothing on screen.
            if(ticket == null) {
                activity.getClass();
            } else {
                activity.passCode = ticket;
                activity.passCodeText.setText(String.format(activity.getString(R.string.PassCodeMessage), ticket));
                // Without an expiration date the expiry line is hidden but keeps its space.
                if(expireDate == null) {
                    activity.expireText.setVisibility(View.INVISIBLE);
                } else {
                    // The value is read as milliseconds since the epoch and formatted in the
                    // device's default time zone; Locale.ENGLISH keeps the output independent of
                    // the device locale.
                    var expireTime = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.ENGLISH).format(new Date(expireDate.longValue()));
                    String expireMessage = String.format(activity.getString(R.string.PassCodeExpireMessage), expireTime);
                    activity.expireText.setText(expireMessage);
                    activity.expireText.setVisibility(View.VISIBLE);
                }
                activity.cancelLayout.setVisibility(View.INVISIBLE);
                activity.backLayout.setVisibility(View.VISIBLE);
                activity.closeLayout.setVisibility(View.VISIBLE);
                activity.generateButton.setVisibility(View.GONE);
                activity.passCodeLayout.setVisibility(View.VISIBLE);
            }
        }
        this.activity.setLoading(false);
    }

}
