/*
 * Background task that asks the cloud API for a device's images, using the organisation id
 * together with the activity's hvId, networkId and deviceId. The JSON reply is parsed into a list
 * of Image. DevicePhotosResultListener receives the result and casts it to EzmResultList.
 */
package app.photo;

import android.os.Handler;
import android.util.Log;

import cloud.ellazo.FitCloudApi;

import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoEditActivity;
import com.lorsara.util.ezmcloud.model.Image;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

import text.StringFormatter;

public final class LoadDevicePhotosTask extends EzmAsyncTask {
    public final OrgTabDetailPhotoEditActivity activity;

    public LoadDevicePhotosTask(OrgTabDetailPhotoEditActivity activity, Handler handler, DevicePhotosResultListener listener) {
        super(handler, listener);
        this.activity = activity;
    }

    @Override
    public final Object getResult() throws Exception {
        FitCloudApi client = EzmUtils.getEzmClient();
        String org = EzmUtils.getNetworkIDInfo().getOrgId();
        Log.e("OrgTabDetailPhotoEdit", StringFormatter.concat("try load device images... ", org, "/") + this.activity.networkId + "/" + this.activity.deviceId);
        Class imageArrayClass = Image[].class;
        OrgTabDetailPhotoEditActivity orgTabDetailPhotoEditActivity = this.activity;
        // The Image[] class tells the parser the element type for the JSON array in the response.
        return EzmGsonUtils.parseJsonListResult(imageArrayClass, client.listDeviceImages(org, orgTabDetailPhotoEditActivity.hvId, orgTabDetailPhotoEditActivity.networkId, orgTabDetailPhotoEditActivity.deviceId));
    }

    @Override
    public final void setFinish() {
        this.activity.asyncTask = null;
    }
}
