/*
 * Reports a failed network image deletion for one SSID to the presenter's EditorListener as
 * onDeleteFailed, with the error flag false. ApplyTemplateTask is built with this listener and
 * handles success itself by posting runnables.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import my.util.EzmAsyncTask;

public final class TemplateErrorListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final TemplatePresenter editor;
    public final String ssid;

    public TemplateErrorListener(TemplatePresenter editor, String ssid) {
        this.editor = editor;
        this.ssid = ssid;
    }

    @Override
    public final void onSuccess(Object result) {
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
        editor.listener.onDeleteFailed(ssid, false);
    }
}
