package network;

import com.lorsara.telrotra.OrgTab.OrgTabOrgProfileActivity;

import my.util.EzmAsyncTask;

/**
 * Outcome of UpdateOrgTask: the loading overlay goes away; a failure puts the stored values back
 * and says so.
 */
public final class UpdateOrgCallback implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final OrgTabOrgProfileActivity activity;

    public UpdateOrgCallback(OrgTabOrgProfileActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        activity.showLoading(false);
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError taskError) {
        activity.showLoading(false);
        activity.populateFields();
        EzmAsyncTask.showFailedDialog(activity);
    }
}
