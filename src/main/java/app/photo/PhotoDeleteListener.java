/*
 * Applies a successful cloud photo deletion to the photo edit screen. It marks the photos as
 * changed, removes the entry at position from photoInfos, refreshes the list and buttons, and
 * deletes the local copy of the image. That copy is either a path the activity tracked in
 * imageTempPaths or a temp file named tempName. Failures are only logged.
 */
package app.photo;

import android.util.Log;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoEditActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import java.io.File;

import my.data.Device_Photo_Info;
import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class PhotoDeleteListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final OrgTabDetailPhotoEditActivity activity;
    public final int position;
    public final String tempName;

    public PhotoDeleteListener(OrgTabDetailPhotoEditActivity activity, int position, String tempName) {
        this.activity = activity;
        this.position = position;
        this.tempName = tempName;
    }

    @Override
    public void onSuccess(Object result) {
        StatusCode sr = (StatusCode) result;
        activity.presenter.setLoading(false);
        if (sr.code == 200) {
            activity.photoChanged = true;
            Device_Photo_Info info = null;
            // A negative position skips the list update, so info stays null and the tempName file
            // is the one removed.
            if (position >= 0) {
                info = activity.photoInfos.remove(position);
                activity.presenter.setPhotos(activity.photoInfos);
                activity.presenter.updateButtonState(activity.photoInfos.size());
            }
            // If the removed photo's file is one of the activity's tracked temp paths, both the
            // set entry and the file go; otherwise the file for tempName is looked up and deleted
            // if present.
            if (info != null && activity.imageTempPaths.contains(info.uri.getPath())) {
                activity.imageTempPaths.remove(info.uri.getPath());
                new File(info.uri.getPath()).delete();
            } else {
                File tmp_file = EzmUtils.getImageDataTempPath(activity, tempName);
                //文件已存在，刪除
                if (tmp_file.exists() == true) {
                    tmp_file.delete();
                }
            }
        }
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError task_error) {
        activity.presenter.setLoading(false);
        String msg = null;
        Throwable error = task_error.exception;
        if (error instanceof ApiClientException) {
            ApiClientException aex = (ApiClientException) error;
            msg = "delete photo failed (" + aex.getStatusCode() + "): " + aex.getErrorMessage();
        } else {
            msg = "delete photo failed: " + (error == null ? "unknown" : error.getMessage());
        }
        Log.e("OrgTabDetailPhotoEdit", msg);
    }
}
