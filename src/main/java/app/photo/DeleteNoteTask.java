/*
 * Deletes a device image in the cloud by photo id, using the org id from the current network info
 * and the network, device and hv ids held by the note edit activity. The parsed StatusCode goes to
 * DeleteNoteResultListener, and setFinish frees activity.task so later tasks can be created.
 */
package app.photo;

import android.os.Handler;
import android.util.Log;

import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoNoteEditActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;
import cloud.ellazo.FitCloudApi;

public final class DeleteNoteTask extends EzmAsyncTask {

    public final OrgTabDetailPhotoNoteEditActivity activity;
    public final String photoId;

    public DeleteNoteTask(OrgTabDetailPhotoNoteEditActivity activity, Handler handler, DeleteNoteResultListener listener, String photoId) {
        super(handler, listener);
        this.activity = activity;
        this.photoId = photoId;
    }

    @Override
    public void setFinish() {
        activity.task = null;
    }

    @Override
    public Object getResult() throws Exception {
        FitCloudApi client = EzmUtils.getEzmClient();
        String org_id = EzmUtils.getNetworkIDInfo().getOrgId();

        Log.d("OrgTabNote", "try delete image... (" + photoId + ")");
        // The response JSON is parsed into StatusCode, the type the listener casts its result to.
        return EzmGsonUtils.parseJsonResult(StatusCode.class,
                client.deleteDeviceImage(activity.networkId, org_id, activity.deviceId, activity.hvId, photoId));
    }
}
