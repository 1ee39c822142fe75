/*
 * Handles the outcome of a network-creation request for NetworkSiteActivity: on success it hands
 * the created network back to the caller through the activity's intent and closes the activity,
 * and on failure it only clears the loading state.
 */
package app.dialogs;

import android.app.Activity;
import android.content.Intent;

import com.lorsara.util.ezmcloud.model.NetworkHierarchy;

import my.dialog.NetworkSiteActivity;
import my.util.EzmAsyncTask;

import org.json.JSONObject;

public final class NetworkCreateListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final NetworkSiteActivity activity;
    public final String parentId;

    public NetworkCreateListener(NetworkSiteActivity networkSiteActivity) {
        this.activity = networkSiteActivity;
        // parentId is always null here, so each returned NetworkHierarchy carries no parent.
        this.parentId = null;
    }

    @Override
    public final void onSuccess(Object result) {
        JSONObject jsonObject = (JSONObject) result;
        Intent intent = this.activity.getIntent();
        intent.putExtra("PARAMS_IS_CREATED", true);
        try {
            // If any of id, name, country or time_zone is absent, getString throws and the
            // hierarchy extra is skipped, yet the caller still receives RESULT_OK with
            // PARAMS_IS_CREATED.
            intent.putExtra("PARAMS_NETWORK_HIERARCHY", new NetworkHierarchy(this.parentId, jsonObject.getString("id"), jsonObject.getString("name"), jsonObject.getString("country"), jsonObject.getString("time_zone")));
        } catch (Exception ignored) {
        }
        // The result must be set before finish() to reach the caller.
        this.activity.setResult(Activity.RESULT_OK, intent);
        this.activity.setLoading(false);
        this.activity.finish();
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        // The activity stays open and no result is set.
        this.activity.setLoading(false);
    }
}
