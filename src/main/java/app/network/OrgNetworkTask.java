/*
 * Runs the organization delete as an EzmAsyncTask: the constructor hands the handler and an
 * OrgProfileCallback to the base task, and getResult makes the cloud call.
 */
package app.network;

import android.os.Handler;

import com.lorsara.telrotra.OrgTab.OrgTabOrgProfileActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

/**
 * Deletes the organization shown on the profile screen: DELETE /orgs/{orgId}.
 */
public final class OrgNetworkTask extends EzmAsyncTask {
    public final OrgTabOrgProfileActivity activity;

    public OrgNetworkTask(OrgTabOrgProfileActivity activity, Handler handler, OrgProfileCallback callback) {
        super(handler, callback);
        this.activity = activity;
    }

    @Override
    public final Object getResult() throws Exception {
        // The org id is read from the screen when the task runs, not when it is built.
        return EzmGsonUtils.parseJsonResult(StatusCode.class, EzmUtils.getEzmClient().deleteOrg(activity.networkComponent.getOrgId()));
    }

    /**
     * Hiding the overlay and closing the screen happen in OrgProfileCallback.
     */
    @Override
    public final void setFinish() {
    }
}
