package app.profile.tasks;

import android.os.Handler;

import com.google.gson.JsonObject;
import com.lorsara.telrotra.NetworkTab.UserProfile.PassCodeActivity;

import my.util.EzmAsyncTask;

public final class PassCodeStatusListener
implements EzmAsyncTask.EzmCloudTaskResultListener
{
    public final PassCodeActivity activity;

    public PassCodeStatusListener(PassCodeActivity activity)
    {
        this.activity = activity;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error)
    {
        var activity = this.activity;
        Handler handler = PassCodeActivity.handler;
        activity.setLoading(false);
    }

    @Override
    public final void onSuccess(Object result)
    {
        var passCodeStatus = (JsonObject) result;
        // Only code 200 resets the screen. Cancel and generate are shown (0 = VISIBLE), back and
        // close are hidden with their space kept (4 = INVISIBLE), and the pass-code panel is
        // removed (8 = GONE). Loading stops either way.
        if(passCodeStatus.get("code").getAsInt() == 200) {
            var passCodeActivity = this.activity;
            passCodeActivity.cancelLayout.setVisibility(0);
            passCodeActivity.backLayout.setVisibility(4);
            passCodeActivity.closeLayout.setVisibility(4);
            passCodeActivity.generateButton.setVisibility(0);
            passCodeActivity.passCodeLayout.setVisibility(8);
        }
        var activity = this.activity;
        Handler handler = PassCodeActivity.handler;
        activity.setLoading(false);
    }

}
