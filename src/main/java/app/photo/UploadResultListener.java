/*
 * Ends the add-photo flow after the file upload. A 200 upload returns the note text, position, new
 * photo id, Uri and add flag to the caller as an OK result and finishes the screen. Any other
 * result, or a failure, creates a DeleteNoteTask to remove the image entry already registered in
 * the cloud. Loading stays on until DeleteNoteResultListener clears it.
 */
package app.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoNoteEditActivity;

import my.util.EzmAsyncTask;
import my.util.SimpleUploader;

public final class UploadResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final OrgTabDetailPhotoNoteEditActivity activity;
    public final String photoId;
    public final Uri uri;

    public UploadResultListener(OrgTabDetailPhotoNoteEditActivity activity, String photoId, Uri uri) {
        this.activity = activity;
        this.photoId = photoId;
        this.uri = uri;
    }

    @Override
    public void onSuccess(Object result) {
        SimpleUploader.SimpleUploadResult uploaderResult = (SimpleUploader.SimpleUploadResult) result;
        if (uploaderResult != null && uploaderResult.statusCode == 200) {
            Intent it = new Intent();
            it.putExtra("position", activity.position);
            // The description is read from the edit field at this moment, not captured when the
            // upload started.
            it.putExtra("description", activity.presenter.noteEditText.getText().toString());
            it.putExtra("id", photoId);
            it.putExtra("uri", uri);
            it.putExtra("flag_add", activity.flagAdd);
            activity.setResult(Activity.RESULT_OK, it);
            activity.finish();
        } else {
            // upload failed: delete the image entry again
            if (activity.task == null) {
                DeleteNoteTask deleteTask = new DeleteNoteTask(activity, activity.handler, new DeleteNoteResultListener(activity), photoId);
                activity.presenter.setLoading(true);
                activity.task = deleteTask;
            }
        }
    }

    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError task_error) {
        // The cleanup task is created only if no other task holds the activity's slot; otherwise
        // the registered entry is left as is.
        if (activity.task == null) {
            DeleteNoteTask deleteTask = new DeleteNoteTask(activity, activity.handler, new DeleteNoteResultListener(activity), photoId);
            activity.presenter.setLoading(true);
            activity.task = deleteTask;
        }
    }
}
