/*
 * Writes the org-list result to the test screen's result view: the message when the list is
 * missing, the orgs as pretty-printed JSON otherwise, or the status and code when the call fails.
 */
package ui;

import com.google.gson.GsonBuilder;
import com.lorsara.telrotra.test.OrgListTestActivity;
import com.lorsara.util.ezmcloud.model.Org;

import java.util.ArrayList;

import my.util.EzmAsyncTask;
import my.util.EzmResultList;

/**
 * Shows the org list that OrgListTask read as JSON on the org-list test screen, or the failure.
 */
public final class OrgListCallback implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final OrgListTestActivity activity;

    public OrgListCallback(OrgListTestActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object result) {
        EzmResultList<Org> orgList = (EzmResultList<Org>) result;
        // With a null list, only the message is shown and activity.orgs keeps its earlier value.
        if (orgList.list == null) {
            activity.resultView.setText(orgList.message);
            return;
        }
        // The orgs go into a new ArrayList before they are stored on the screen and serialized.
        activity.orgs = new ArrayList<>(orgList.list);
        activity.resultView.setText(new GsonBuilder().setPrettyPrinting().create().toJson(activity.orgs));
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
        // The status and code are joined as "Error <status> (<code>)".
        activity.resultView.setText("Error " + error.status + " (" + error.code + ")");
    }
}
