/*
 * Ignores both outcomes of the template list load; the task itself posts the grouped templates to
 * the main thread.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import my.util.EzmAsyncTask;

public final class TemplatesLoadCallback implements EzmAsyncTask.EzmCloudTaskResultListener {
    @Override
    public final void onSuccess(Object result) {
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
    }
}
