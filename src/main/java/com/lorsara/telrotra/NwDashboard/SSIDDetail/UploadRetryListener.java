/*
 * Handles a file upload result for one SSID. A 200 status posts a follow-up with the file, while a
 * non-200 response or a task failure restarts the upload through TemplatePresenter.uploadImage
 * until the presenter's shared uploadRetries runs out.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.os.Handler;

import java.io.File;

import my.util.EzmAsyncTask;
import my.util.SimpleUploader;

public final class UploadRetryListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final TemplatePresenter editor;
    public final File imageFile;
    public final String ssid;

    public UploadRetryListener(TemplatePresenter editor, File imageFile, String ssid) {
        this.editor = editor;
        this.imageFile = imageFile;
        this.ssid = ssid;
    }

    @Override
    public final void onSuccess(Object result) {
        SimpleUploader.SimpleUploadResult response = (SimpleUploader.SimpleUploadResult) result;

        if (response != null && response.statusCode == 200) {
            new Handler().post(new popup.DispatchTask(12, this, imageFile));
        } else if (response != null && editor.uploadRetries-- > 0) {
            new Handler().post(() -> TemplatePresenter.uploadImage(editor, imageFile, ssid));
        }
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
        if (editor.uploadRetries-- > 0) {
            TemplatePresenter.uploadImage(editor, imageFile, ssid);
        }
    }
}
