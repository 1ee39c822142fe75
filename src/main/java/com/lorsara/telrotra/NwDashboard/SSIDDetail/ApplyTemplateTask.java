/*
 * Asks the cloud client to delete the network image for one SSID using the presenter's
 * credentials. It then posts one of two follow-up runnables to the main thread, chosen by whether
 * the response code is 200. The TemplateErrorListener it is built with reports failures as
 * onDeleteFailed.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.dispatch.SwitchRunnable;

import app.fragment.strict.TaskRunnable;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class ApplyTemplateTask extends EzmAsyncTask {
    public final TemplatePresenter editor;
    public final String ssid;

    public ApplyTemplateTask(TemplatePresenter editor, Handler handler, TemplateErrorListener listener, String ssid) {
        super(handler, listener);
        this.editor = editor;
        this.ssid = ssid;
    }

    @Override
    public final Object getResult() throws Exception {

        JsonElement result = EzmUtils.getEzmClient().deleteNetworkImage(editor.cloudUser, editor.cloudDomain, editor.cloudToken, ssid);

        JsonObject response = result.getAsJsonObject();

        Runnable runnable;

        // A response without a "code" member makes get return null and the call throws, so no
        // runnable is posted.
        if (response.get("code").getAsInt() == 200) {
            runnable = new SwitchRunnable(13, this, ssid);
        } else {
            runnable = new TaskRunnable(10, this, ssid);
        }

        // Posting through the main looper runs the follow-up on the UI thread, whichever thread
        // getResult runs on.
        new Handler(Looper.getMainLooper()).post(runnable);

        return result.toString();
    }

    @Override
    public final void setFinish() {
    }
}
