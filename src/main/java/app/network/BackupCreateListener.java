/*
 * Handles what comes back from a backup creation request. Success parses the JSON string, resets
 * the activity's shared retryCount and reloads the list. Failure spends one retry and rebuilds the
 * listener and BackupCreateTask with the same three values, or reports the error once no retries
 * remain.
 */
package app.network;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.lorsara.telrotra.OrgTab.OrgTabNetworkBackupActivity;
import com.lorsara.telrotra.R;

import my.util.EzmAsyncTask;

import app.dialogs.RegularDialog;

/**
 * Handles the result of creating a backup: shows the server's message when the code is not 200
 * and reloads the backups; on failure retries while retries remain, else shows the error.
 */
public final class BackupCreateListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final OrgTabNetworkBackupActivity activity;
    public final String backupName;
    public final String hierarchyViewId;
    public final String networkId;

    public BackupCreateListener(OrgTabNetworkBackupActivity activity, String hierarchyViewId, String networkId, String backupName) {
        this.activity = activity;
        this.hierarchyViewId = hierarchyViewId;
        this.networkId = networkId;
        this.backupName = backupName;
    }

    @Override
    public final void onSuccess(Object obj) {
        String jsonStr = (String) obj;

        // Resetting here gives any later request the full retry budget again.
        activity.retryCount = 3;
        JsonObject jsonObject = JsonParser.parseString(jsonStr).getAsJsonObject();
        if (jsonObject.get("code").getAsInt() != 200) {
            // Stays empty when the response has no message field, so the dialog body is blank.
            String message = "";
            if (jsonObject.has("message")) {
                message = jsonObject.get("message").getAsString();
            }
            new RegularDialog(activity, activity.getString(R.string.Note), message, activity.getString(R.string.OK)).show();
        }
        // Reached for every parsed response, whether the code is 200 or not.
        activity.loadBackups();
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        // The counter is decremented before the test. Starting from 3, the first two failures
        // leave 2 and 1 and retry, and the third leaves 0 and shows the error, so there are three
        // attempts in all.
        if (--activity.retryCount > 0) {
            synchronized (activity) {
                BackupCreateListener listener = new BackupCreateListener(activity, hierarchyViewId, networkId, backupName);
                activity.setRefreshing(true);
                new BackupCreateTask(activity, activity.handler, listener, backupName, hierarchyViewId, networkId);
            }
        } else {
            new RegularDialog(activity, activity.getString(R.string.Note), ezmTaskError.detailed_message, activity.getString(R.string.OK)).show();
            activity.setRefreshing(false);
        }
    }
}
