/*
 * Registers a new image with the cloud before its file is sent. getResult posts the prepared
 * ImageData (file name and description) with the activity's ids and the org id, then parses the
 * reply into an ImageUrl. PhotoUploadListener reads that reply's id and upload URL to start the
 * file upload.
 */
package app.photo;

import android.os.Handler;
import android.util.Log;

import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoNoteEditActivity;
import com.lorsara.util.ezmcloud.model.ImageData;
import com.lorsara.util.ezmcloud.model.ImageUrl;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;
import cloud.ellazo.FitCloudApi;

public final class UploadPhotoTask extends EzmAsyncTask {
    public final OrgTabDetailPhotoNoteEditActivity activity;
    public final ImageData data;

    public UploadPhotoTask(OrgTabDetailPhotoNoteEditActivity activity, Handler handler, PhotoUploadListener listener, ImageData data) {
        super(handler, listener);
        this.activity = activity;
        this.data = data;
	}

    @Override
    public void setFinish() {
        activity.task = null;
    }

    @Override
    public Object getResult() throws Exception {
        FitCloudApi client = EzmUtils.getEzmClient();
        String org_id = EzmUtils.getNetworkIDInfo().getOrgId();

        Log.d("OrgTabNote", "try upload image... (file_name:" + data.file_name + ",description:" + data.description + ",deviceid:" + activity.deviceId + ",Hvid:" + activity.hvId + ")");
        return EzmGsonUtils.parseJsonResult(ImageUrl.class,
                client.uploadDeviceImage(activity.networkId, org_id, activity.hvId, activity.deviceId, data));
    }
}
