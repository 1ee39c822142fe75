/*
 * Handles the result of deleting a photo entry from the note edit screen, a deletion that
 * UploadResultListener starts when a file upload fails. Both callbacks turn the loading state off.
 * A failure is also logged, with the HTTP status when the error is an ApiClientException.
 */
package app.photo;

import android.util.Log;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoNoteEditActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;

public final class DeleteNoteResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final OrgTabDetailPhotoNoteEditActivity activity;

    public DeleteNoteResultListener(OrgTabDetailPhotoNoteEditActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(Object result) {
        StatusCode sr = (StatusCode) result;
        activity.presenter.setLoading(false);
        if (sr.code == 200) {
        }
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError task_error) {
        activity.presenter.setLoading(false);

        String msg = null;
        Throwable error = task_error.exception;
        // A null exception is logged as unknown rather than dereferenced.
        if (error instanceof ApiClientException) {
            ApiClientException aex = (ApiClientException) error;
            msg = "delete photo failed (" + aex.getStatusCode() + "): " + aex.getErrorMessage();
        } else {
            msg = "delete photo failed: " + ((error == null) ? "unknown" : error.getMessage());
        }
        Log.e("OrgTabNote", msg);
    }
}
