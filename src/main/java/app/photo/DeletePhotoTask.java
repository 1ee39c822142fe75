/*
 * Deletes a device image in the cloud for the photo edit screen and reports to
 * PhotoDeleteListener. It does the same work as DeleteNoteTask but for
 * OrgTabDetailPhotoEditActivity. The request uses the activity's network, device and hv ids with
 * the org id read from the network info at call time.
 */
package app.photo;

import android.os.Handler;
import android.util.Log;

import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoEditActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;
import cloud.ellazo.FitCloudApi;

public final class DeletePhotoTask extends EzmAsyncTask {

    public final OrgTabDetailPhotoEditActivity activity;
    public final String photoId;

    public DeletePhotoTask(OrgTabDetailPhotoEditActivity activity, Handler handler, PhotoDeleteListener listener, String photoId) {
        super(handler, listener);
        this.activity = activity;
        this.photoId = photoId;
    }

    @Override
    public void setFinish() {
        // This activity holds its running task in asyncTask rather than task; the reference is
        // released here when the task finishes.
        activity.asyncTask = null;
    }

    @Override
    public Object getResult() throws Exception {
        FitCloudApi client = EzmUtils.getEzmClient();
        String org_id = EzmUtils.getNetworkIDInfo().getOrgId();

        Log.d("OrgTabDetailPhotoEdit", "try delete image... (" + photoId + ")");
        return EzmGsonUtils.parseJsonResult(StatusCode.class,
                client.deleteDeviceImage(activity.networkId, org_id, activity.deviceId, activity.hvId, photoId));
    }
}
