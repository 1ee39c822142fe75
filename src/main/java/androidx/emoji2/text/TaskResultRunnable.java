package androidx.emoji2.text;

import android.content.Intent;
import android.net.Uri;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PatchHtmlTask;
import com.lorsara.telrotra.OrgTabDetail.OrgTabDetailPhotoCropActivity;

/**
 * Runnable of the app posted under this name (kind, target and two values): 5 a splash-page
 * template update the cloud refused (PatchHtmlTask, its ssid), 6 the cropped photo written to a
 * temp file (OrgTabDetailPhotoCropActivity, its uri and timestamp) goes back to the caller.
 */
public final class TaskResultRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public TaskResultRunnable(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (kind == 5) {
            PatchHtmlTask task = (PatchHtmlTask) target;
            task.editor.listener.onPatchFailed((String) first, false);
        } else if (kind == 6) {
            OrgTabDetailPhotoCropActivity activity = (OrgTabDetailPhotoCropActivity) target;
            Intent intent = new Intent();
            intent.putExtra("uri", String.valueOf((Uri) first));
            intent.putExtra("timestamp", (String) second);
            activity.setResult(android.app.Activity.RESULT_OK, intent);
            activity.finish();
        }
    }
}
