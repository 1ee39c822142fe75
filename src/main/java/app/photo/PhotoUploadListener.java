/*
 * Handles the first step of adding a photo: the cloud's reply to registering the image. A 200
 * reply carries the new image id and an upload URL, which go to an UploadFileTask, and its
 * UploadResultListener finishes the flow. The loading state therefore stays on in that case. Any
 * other reply, or a failure, turns loading off, and failures are logged.
 */
package app.photo;

import android.net.Uri;
import android.util.Log;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoNoteEditActivity;
import com.lorsara.util.ezmcloud.model.ImageUrl;

import my.util.EzmAsyncTask;

public final class PhotoUploadListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final OrgTabDetailPhotoNoteEditActivity activity;
    public final Uri uri;

    public PhotoUploadListener(OrgTabDetailPhotoNoteEditActivity activity, Uri uri) {
        this.activity = activity;
        this.uri = uri;
    }

    @Override
    public void onSuccess(Object result) {
        ImageUrl iu = (ImageUrl) result;
        boolean flagUpload = false;
        if (iu.code == 200) {
            flagUpload = true;
            // upload the file itself to the returned url
            if (activity.task == null) {
                activity.task = new UploadFileTask(activity, activity.handler,
                        new UploadResultListener(activity, iu.id, uri), uri, iu.upload_url);
            }
        }
        if (!flagUpload) {
            activity.presenter.setLoading(false);
        }
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError task_error) {
        activity.presenter.setLoading(false);

        String msg = null;
        Throwable error = task_error.exception;
        if (error instanceof ApiClientException) {
            ApiClientException aex = (ApiClientException) error;
            msg = "upload photo failed (" + aex.getStatusCode() + "): " + aex.getErrorMessage();
        } else {
            // With no exception, the task error code is logged instead.
            msg = "upload photo failed: " + ((error != null) ? error.getMessage() : task_error.code);
        }
        Log.e("OrgTabNote", msg);
    }
}
