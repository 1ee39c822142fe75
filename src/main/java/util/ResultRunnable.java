package util;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PatchHtmlTask;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.TemplatePresenter;

import java.io.File;

/**
 * Runnable of the app posted under this name (kind, target and two values) on the main looper:
 * 2 the splash-page logo upload the cloud accepted (TemplatePresenter, the reply, the file),
 * 3 the splash-page template update the cloud accepted (PatchHtmlTask, its ssid and name).
 * Both report success through the editor's listener.
 */
public final class ResultRunnable implements Runnable {
    public final int kind;
    public final Object target;
    public final Object first;
    public final Object second;

    public ResultRunnable(int kind, Object target, Object first, Object second) {
        this.kind = kind;
        this.target = target;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void run() {
        if (kind == 2) {
            TemplatePresenter editor = (TemplatePresenter) target;
            editor.listener.onUploadFailed((File) second, true);
        } else if (kind == 3) {
            PatchHtmlTask task = (PatchHtmlTask) target;
            task.editor.listener.onPatchFailed((String) first, true);
        }
    }
}
