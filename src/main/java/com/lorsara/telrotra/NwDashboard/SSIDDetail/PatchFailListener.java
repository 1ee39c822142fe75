/*
 * Reports a failed template creation task for one SSID to the presenter's EditorListener as
 * onPostFailed, with the error flag false. Success needs no handling because PostHtmlTask posts
 * its own follow-up.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import my.util.EzmAsyncTask;

public final class PatchFailListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final TemplatePresenter editor;
    public final String ssid;

    public PatchFailListener(TemplatePresenter editor, String ssid) {
        this.editor = editor;
        this.ssid = ssid;
    }

    @Override
    public final void onSuccess(Object result) {
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
        editor.listener.onPostFailed(ssid, false);
    }
}
