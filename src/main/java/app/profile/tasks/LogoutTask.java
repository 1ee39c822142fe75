/*
 * Unregisters the stored user token through the cloud client and parses the reply into StatusCode
 * for StatusCodeListener. In setFinish it closes UserProfileActivity with RESULT_OK and an
 * isLogout extra set to true.
 */
package app.profile.tasks;

import android.content.Intent;
import android.os.Handler;

import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;
import com.lorsara.util.ezmcloud.model.UserToken;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class LogoutTask
extends EzmAsyncTask
{
    public final UserProfileActivity activity;

    public LogoutTask(UserProfileActivity activity, Handler handler, StatusCodeListener resultListener)
    {
        super(handler, resultListener, false);
        this.activity = activity;
    }

    @Override
    public final Object getResult() throws Exception
    {
        var activity = this.activity;
        Handler handler = UserProfileActivity.handler;
        activity.getClass();
        String token = EzmUtils.getUserToken(activity);
        // With no stored token there is nothing to send, so the task throws before any network
        // call.
        if(null == token) {
            throw new RuntimeException("no token for deletion!");
        }
        UserToken uToken = new UserToken(token);
        return EzmGsonUtils.parseJsonResult(StatusCode.class, 
                EzmUtils.getEzmClient().unregisterNotificationToken(uToken));
    }

    @Override
    public final void setFinish()
    {
        // Closing the activity here does not look at the parsed StatusCode, which
        // StatusCodeListener also ignores.
        var profileActivity = this.activity;
        Intent intent = profileActivity.getIntent();
        intent.putExtra("isLogout", true);
        profileActivity.setResult(UserProfileActivity.RESULT_OK, intent);
        profileActivity.finish();
        return;
    }
}
