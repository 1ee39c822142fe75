/*
 * Background task that sends a new description for one inventory device to the cloud API. The
 * reply is parsed as a StatusCode for PatchDeviceNoteResultListener. When it finishes, the task
 * clears the activity's task slot, but only if that slot still refers to this task.
 */
package app.photo;

import android.os.Handler;
import android.util.Log;

import cloud.ellazo.FitCloudApi;

import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailNoteActivity;
import com.lorsara.util.ezmcloud.model.DeviceDescription;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class PatchDeviceNoteTask extends EzmAsyncTask {
    public final OrgTabDetailNoteActivity activity;
    /**
     * Sent as the first identifier in the update call; the activity's own deviceId is sent as the
     * second.
     */
    public final String deviceId;
    public final String description;

    public PatchDeviceNoteTask(OrgTabDetailNoteActivity activity, Handler handler, PatchDeviceNoteResultListener listener, String deviceId, String description) {
        super(handler, listener);
        this.activity = activity;
        this.deviceId = deviceId;
        this.description = description;
    }

    @Override
    public final Object getResult() throws Exception {
        Log.d("OrgTabNote", "try patch device... " + this.deviceId + ":" + this.activity.deviceId + " new description: " + this.description);
        FitCloudApi fitCloud = EzmUtils.getEzmClient();
        // Only the description field is filled, so the request body carries just that value.
        DeviceDescription deviceDescription = new DeviceDescription();
        deviceDescription.description = this.description;
        return EzmGsonUtils.parseJsonResult(StatusCode.class, fitCloud.updateInventoryDevice(this.deviceId, this.activity.deviceId, deviceDescription));
    }

    @Override
    public final void setFinish() {
        // The identity check keeps a newer task that was stored in asyncTask after this one
        // started from being cleared by this older task's finish.
        EzmAsyncTask thisTask = getThis();
        OrgTabDetailNoteActivity orgTabDetailNoteActivity = this.activity;
        if (thisTask == orgTabDetailNoteActivity.asyncTask) {
            orgTabDetailNoteActivity.asyncTask = null;
        }
    }
}
