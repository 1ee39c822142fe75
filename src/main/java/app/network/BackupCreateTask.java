/*
 * Sends the create-backup request for one organisation and hands its response, as a string, to the
 * BackupCreateListener passed in, which parses it again and reads its code field.
 */
package app.network;

import android.os.Handler;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.OrgTab.OrgTabNetworkBackupActivity;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class BackupCreateTask extends EzmAsyncTask {
    public final OrgTabNetworkBackupActivity activity;
    public final String name;
    public final String hierarchyViewId;
    public final String networkId;

    public BackupCreateTask(OrgTabNetworkBackupActivity pendingBackupActivity, Handler handler, BackupCreateListener backupCreateListener, String name, String hierarchyViewId, String networkId) {
        super(handler, backupCreateListener);
        this.activity = pendingBackupActivity;
        this.name = name;
        this.hierarchyViewId = hierarchyViewId;
        this.networkId = networkId;
    }

    @Override
    public final Object getResult() throws Exception {
        // The body always marks the new backup unprotected and gives it an empty description; only
        // the name, hierarchy view and network come from the caller.
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("name", this.name);
        jsonObject.addProperty("hierarchy_view_id", this.hierarchyViewId);
        jsonObject.addProperty("network_id", this.networkId);
        jsonObject.addProperty("is_protected", Boolean.FALSE);
        jsonObject.addProperty("description", "");
        JsonElement backup = EzmUtils.getEzmClient().createBackup(this.activity.orgId, jsonObject);
        // Returned as text because the listener casts the result to String.
        return backup.toString();
    }

    @Override
    public final void setFinish() {
    }
}
