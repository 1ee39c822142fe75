/*
 * Handles the reply to an account deletion: a JSON code of 200 clears the stored account info and
 * closes UserProfileActivity with RESULT_OK and an isDelete extra set to true.
 */
package app.profile.tasks;

import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorsara.telrotra.NetworkTab.UserProfile.UserProfileActivity;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class DeleteAccountListener
implements EzmAsyncTask.EzmCloudTaskResultListener
{

    public final UserProfileActivity activity;

    public DeleteAccountListener(UserProfileActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError taskError)
    {
        this.activity.profileController.setLoading(false);
    }

    @Override
    public final void onSuccess(Object result)
    {
        JsonObject js = (JsonObject) result;
        if(js.get("code").getAsInt() == 200) {
            var activity = this.activity;
            EzmUtils.clearAccountInfo(activity);
            Intent intent = activity.getIntent();
            intent.putExtra("isDelete", true);
            activity.setResult(UserProfileActivity.RESULT_OK, intent);
            activity.finish();
        } else {
            // Any other code, like a task failure, only ends the loading state; on success the
            // activity finishes instead.
            this.activity.profileController.setLoading(false);
        }
    }

}
