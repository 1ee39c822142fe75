/*
 * Handles the outcome of deleting a network from the site screen, and every path through it clears
 * the screen's loading state. When the response code is 200, it returns RESULT_OK with
 * PARAMS_IS_DELETED set to true and closes the screen. On a 406 failure it shows an alert instead.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Intent;

import com.google.gson.JsonObject;
import com.lorsara.telrotra.R;

import my.dialog.NetworkSiteActivity;
import my.util.EzmAsyncTask;

public final class DeleteNetworkListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final NetworkSiteActivity activity;

    public DeleteNetworkListener(NetworkSiteActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
        activity.setLoading(false);
        // Only status 406 gets an alert, built from the own-devices message string; any other
        // failure just stops the loading state.
        if (error.status == 406) {
            String title = activity.getString(R.string.Oops);
            String message = activity.getString(R.string.NetworkOwnDevicesAlertMessage);
            new RegularDialog(activity, title, message, activity.getString(R.string.OK)).show();
        }
    }

    @Override
    public final void onSuccess(Object result) {
        JsonObject resultObj = (JsonObject) result;
        int code = resultObj.get("code").getAsInt();
        if (code == 200) {
            // The extra is put on the activity's own launching intent, which is then handed back
            // as the result data.
            Intent intent = activity.getIntent();
            intent.putExtra("PARAMS_IS_DELETED", true);
            activity.setResult(Activity.RESULT_OK, intent);
            activity.setLoading(false);
            activity.finish();
        } else {
            // Any code other than 200 leaves the screen open.
            activity.setLoading(false);
        }
    }
}
