/*
 * Handles the reply to the request that removes the current pass code. A code of 200 switches
 * PassCodeActivity back to its generate view: cancel and generate are shown, back and close
 * hidden, and the pass code area removed from layout. The loading state ends on every outcome.
 */
package app.profile.tasks;

import android.os.Handler;
import android.view.View;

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
        // Any other code leaves the pass code view as it is.
        if(passCodeStatus.get("code").getAsInt() == 200) {
            var passCodeActivity = this.activity;
            passCodeActivity.cancelLayout.setVisibility(View.VISIBLE);
            passCodeActivity.backLayout.setVisibility(View.INVISIBLE);
            passCodeActivity.closeLayout.setVisibility(View.INVISIBLE);
            passCodeActivity.generateButton.setVisibility(View.VISIBLE);
            // GONE also frees the area's layout space, unlike the INVISIBLE used for back and
            // close.
            passCodeActivity.passCodeLayout.setVisibility(View.GONE);
        }
        var activity = this.activity;
        Handler handler = PassCodeActivity.handler;
        activity.setLoading(false);
    }

}
