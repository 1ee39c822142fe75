package app.network;

import android.app.Activity;
import android.content.Intent;

import com.lorsara.telrotra.OrgTab.OrgTabOrgProfileActivity;

import my.util.EzmAsyncTask;

/**
 * Outcome of deleting the organization: on success the screen closes and tells its caller that
 * the org is gone (isDelete); a failure only hides the loading overlay and says so.
 */
public final class OrgProfileCallback implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final OrgTabOrgProfileActivity activity;

    public OrgProfileCallback(OrgTabOrgProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        activity.showLoading(false);
        Intent intent = new Intent();
        intent.putExtra("isDelete", true);
        activity.setResult(Activity.RESULT_OK, intent);
        activity.finish();
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError taskError) {
        activity.showLoading(false);
        EzmAsyncTask.showFailedDialog(activity);
    }
}
