/*
 * Handles the reply to a device description update. A 200 code returns the new description in a
 * fresh intent and closes the note activity. Otherwise a toast shows the code, and the activity
 * remains open.
 */
package app.photo;

import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.amazonaws.mobileconnectors.apigateway.ApiClientException;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailNoteActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;

public final class PatchDeviceNoteResultListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final OrgTabDetailNoteActivity activity;
    public final String description;

    public PatchDeviceNoteResultListener(OrgTabDetailNoteActivity activity, String description) {
        this.activity = activity;
        this.description = description;
    }

    @Override
    public final void onSuccess(Object result) {
        StatusCode statusCode = (StatusCode) result;
        this.activity.setLoading(false);
        // The result intent holds only the description extra, unlike the map flow, which reuses
        // the launching intent.
        if (statusCode.code.intValue() == 200) {
            Intent intent = new Intent();
            intent.putExtra("description", this.description);
            this.activity.setResult(OrgTabDetailNoteActivity.RESULT_OK, intent);
            this.activity.finish();
            return;
        }
        Context context = this.activity;
        StringBuilder message = new StringBuilder("patch device failed: (");
        // Appends the boxed Integer, so a code of 500 yields "patch device failed: (500)".
        message.append(statusCode.code);
        message.append(")");
        Toast.makeText(context, message.toString(), Toast.LENGTH_LONG).show();
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError taskResult) {
        this.activity.setLoading(false);
        // Stays 999 unless the exception is an ApiClientException. A null exception or any other
        // exception type therefore shows "patch device failed: (999)".
        int i = 999;
        Throwable th = taskResult.exception;
        if (th instanceof ApiClientException) {
            i = ((ApiClientException) th).getStatusCode();
        } else if (th != null) {
            th.getMessage();
        }
        Toast.makeText(this.activity, "patch device failed: (" + i + ")", Toast.LENGTH_LONG).show();
    }
}
