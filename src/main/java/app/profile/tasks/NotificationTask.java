/*
 * Sends the marketing-message preference to the cloud client as a NotificationSettingProfile and
 * parses the reply into StatusCode for NotificationListener. setFinish clears the activity's
 * profileTask and ends the loading state.
 */
package app.profile.tasks;

import android.os.Handler;

import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;
import com.lorsara.util.ezmcloud.model.NotificationSettingProfile;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class NotificationTask
extends EzmAsyncTask
{

    public final UserProfileActivity activity;
    public final boolean isSendMarketing;

    public NotificationTask(UserProfileActivity activity, Handler handler, NotificationListener resultListener, boolean isSendMarketing)
    {
        super(handler, resultListener);
        this.activity = activity;
        this.isSendMarketing = isSendMarketing;
    }

    @Override
    public final Object getResult() throws Exception
    {
        var settings = new NotificationSettingProfile();
        boolean sendMarketing = this.isSendMarketing;
        // Only this field of the new profile is set; the others keep whatever the fresh object
        // holds.
        settings.is_send_marketing_message = sendMarketing;
        return EzmGsonUtils.parseJsonResult(StatusCode.class, 
                EzmUtils.getEzmClient().updateNotificationSettings(settings));
    }

    @Override
    public final void setFinish()
    {
        this.activity.profileTask = null;
        // runOnUiThread keeps the view change on the UI thread whichever thread calls setFinish;
        // Android runs it at once when already there.
        this.activity.runOnUiThread(() -> this.activity.profileController.setLoading(false));
    }
}
