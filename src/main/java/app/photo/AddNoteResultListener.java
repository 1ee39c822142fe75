/*
 * Handles the result of saving a photo's note text. Both callbacks turn the activity's loading
 * state off. On a 200 status the edited position and description go back to the caller as an OK
 * result and the edit screen finishes. A failure is only logged, so the screen stays open for
 * another try.
 */
package app.photo;

import android.app.Activity;
import android.content.Intent;
import android.util.Log;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoNoteEditActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;

public final class AddNoteResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final OrgTabDetailPhotoNoteEditActivity activity;
    /**
     * Position and description are the values handed back in the result Intent; they are captured
     * at construction, not read from the screen later.
     */
    public final int position;
    public final String description;

    public AddNoteResultListener(OrgTabDetailPhotoNoteEditActivity activity, int position, String description) {
        this.activity = activity;
        this.position = position;
        this.description = description;
    }

    @Override
    public void onSuccess(Object result) {
        StatusCode sr = (StatusCode) result;
        activity.presenter.setLoading(false);
        // Any other status code leaves the screen open without a message.
        if (sr.code == 200) {
            Intent it = new Intent();
            it.putExtra("position", position);
            it.putExtra("description", description);
            activity.setResult(Activity.RESULT_OK, it);
            activity.finish();
        }
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError task_error) {
        activity.presenter.setLoading(false);

        String msg = null;
        Throwable error = task_error.exception;
        if (error instanceof ApiClientException) {
            ApiClientException aex = (ApiClientException) error;
            msg = "add photo note failed (" + aex.getStatusCode() + "): " + aex.getErrorMessage();
        } else {
            msg = "add photo note failed: " + ((error == null) ? "unknown" : error.getMessage());
        }
        Log.e("OrgTabNote", msg);
    }
}
