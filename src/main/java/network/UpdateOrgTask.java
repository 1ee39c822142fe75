/*
 * getResult sends data through the client from EzmUtils.getEzmClient(). The org id is read from
 * the activity's networkComponent when the request runs, not when the task is built. The reply is
 * parsed as a StatusCode, and the outcome goes to the callback passed to the constructor.
 * setFinish is empty, so the task resets nothing when it ends.
 */
package network;

import android.os.Handler;

import com.lorsara.telrotra.OrgTab.OrgTabOrgProfileActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;
import com.lorsara.util.ezmcloud.model.UpdateOrg;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

/**
 * Sends the organization profile's changes: PATCH /orgs/{orgId} with an UpdateOrg body, for the
 * org of the current network.
 */
public final class UpdateOrgTask extends EzmAsyncTask {
    public final OrgTabOrgProfileActivity activity;
    public final UpdateOrg data;

    public UpdateOrgTask(OrgTabOrgProfileActivity activity, Handler handler, UpdateOrgCallback callback, UpdateOrg data) {
        super(handler, callback);
        this.activity = activity;
        this.data = data;
    }

    @Override
    public final Object getResult() throws Exception {
        return EzmGsonUtils.parseJsonResult(StatusCode.class, EzmUtils.getEzmClient().updateOrg(activity.networkComponent.getOrgId(), data));
    }

    @Override
    public final void setFinish() {
    }
}
