/*
 * Background task that fetches the notification profile through the Ezm client and parses the JSON
 * into a NotificationSettingProfile, which the base class hands to the callback given at
 * construction. When the work ends, setFinish drops the activity's task reference and turns off
 * the loading state.
 */
package app.profile.tasks;

import android.os.Handler;
import android.util.Log;

import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;
import com.lorsara.util.ezmcloud.model.NotificationSettingProfile;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class NotificationSettingTask extends EzmAsyncTask {
    public final UserProfileActivity activity;

    public NotificationSettingTask(UserProfileActivity activity, Handler handler, NotificationSettingCallback callback) {
        super(handler, callback);
        this.activity = activity;
    }

    @Override
    public void setFinish() {
        activity.profileTask = null;
        // runOnUiThread makes the controller update run on the UI thread, whichever thread calls
        // setFinish.
        activity.runOnUiThread(()-> activity.profileController.setLoading(false));
    }


    @Override
    public Object getResult() throws Exception {
        Log.d("UserProfileActivity", "try get notification setting...");
        // Exceptions from the client call or from parsing propagate out through the throws clause.
        return EzmGsonUtils.parseJsonResult(NotificationSettingProfile.class, EzmUtils.getEzmClient().getNotificationProfile());

    }
}
