/*
 * Runs the org-list request as an EzmAsyncTask. getResult parses the listOrgs response into an org
 * list for the OrgListCallback given at construction, and setFinish takes the task out of the
 * screen's pendingTasks.
 */
package ui;

import android.os.Handler;

import com.lorsara.telrotra.test.OrgListTestActivity;
import com.lorsara.util.ezmcloud.model.Org;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;

/**
 * Reads the signed-in user's orgs (GET /user/orgs) for the org-list test screen.
 */
public final class OrgListTask extends EzmAsyncTask {

    public final OrgListTestActivity activity;
    public final String userId;

    public OrgListTask(OrgListTestActivity activity, Handler handler, OrgListCallback callback, String userId) {
        super(handler, callback);
        this.activity = activity;
        this.userId = userId;
    }

    @Override
    public final Object getResult() throws Exception {
        return EzmGsonUtils.parseJsonListResult(Org[].class, activity.ezmClient.listOrgs());
    }

    @Override
    public final void setFinish() {
        // Locks the shared pendingTasks collection so that this removal cannot interleave with
        // other threads adding or removing tasks.
        synchronized (activity.pendingTasks) {
            activity.pendingTasks.remove(getThis());
        }
    }
}
