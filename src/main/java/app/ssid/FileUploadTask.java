/*
 * Background task that uploads one named file with SimpleUploader and returns the uploader's
 * result from getResult; the handler and retry listener go to the EzmAsyncTask base, and setFinish
 * does nothing.
 */
package app.ssid;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.UploadRetryListener;

import java.io.File;

import my.util.EzmAsyncTask;
import my.util.SimpleUploader;

public final class FileUploadTask extends EzmAsyncTask {
    public final String name;
    public final File file;

    public FileUploadTask(Handler handler, UploadRetryListener uploadRetryListener, String name, File file) {
        super(handler, uploadRetryListener);
        this.name = name;
        this.file = file;
    }

    @Override
    public final Object getResult() throws Exception {
        // Both timeout arguments passed to upload are 30000, and a new uploader is created on
        // every call.
        return new SimpleUploader().upload(this.name, this.file, 30000, 30000);
    }

    @Override
    public final void setFinish() {
    }
}
