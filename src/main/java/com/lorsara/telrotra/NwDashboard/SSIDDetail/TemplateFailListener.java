/*
 * Reports a failed template update for one SSID to the presenter's EditorListener as
 * onPatchFailed, with the error flag false. PatchHtmlTask is built with this listener and posts
 * its own follow-ups on success.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import my.util.EzmAsyncTask;

public final class TemplateFailListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final TemplatePresenter editor;
    public final String ssid;

    public TemplateFailListener(TemplatePresenter editor, String ssid, String html) {
        this.editor = editor;
        this.ssid = ssid;
    }

    @Override
    public final void onSuccess(Object result) {
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
        editor.listener.onPatchFailed(ssid, false);
    }
}
