/*
 * Runs the cloud call that saves a new description on an existing device image. getResult builds
 * an ImageData holding only the description and sends it with the org id from the current network
 * info and the activity's network, device and hv ids. The reply is parsed into the StatusCode that
 * AddNoteResultListener casts in onSuccess.
 */
package app.photo;

import android.os.Handler;
import android.util.Log;

import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoNoteEditActivity;
import com.lorsara.util.ezmcloud.model.ImageData;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;
import cloud.ellazo.FitCloudApi;

public final class AddNoteTask extends EzmAsyncTask {

    public final OrgTabDetailPhotoNoteEditActivity activity;
    public final String photoId;
    public final String description;

    public AddNoteTask(OrgTabDetailPhotoNoteEditActivity activity, Handler handler, AddNoteResultListener listener, String photoId, String description) {
        super(handler, listener);
        this.activity = activity;
        this.photoId = photoId;
        this.description = description;
    }

    @Override
    public void setFinish() {
        // Clears the activity's single task slot so another task can be created; the listeners
        // check this slot is null before they create one.
        activity.task = null;
    }

    @Override
    public Object getResult() throws Exception {
        FitCloudApi client = EzmUtils.getEzmClient();
        String org_id = EzmUtils.getNetworkIDInfo().getOrgId();

        Log.d("OrgTabNote", "try add photo note... (" + photoId + ")");
        ImageData data = new ImageData();
        data.description = description;
        return EzmGsonUtils.parseJsonResult(StatusCode.class,
                client.updateDeviceImage(activity.networkId, org_id, activity.deviceId, activity.hvId, photoId, data));
    }
}
