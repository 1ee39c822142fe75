/*
 * Sends an updated splash page template and its name for one SSID to the cloud. It then posts a
 * success or failure runnable to the main thread, based on the integer code in the response. The
 * TemplateFailListener it is built with reports task failures as onPatchFailed.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import util.ResultRunnable;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PatchHtmlTask extends EzmAsyncTask {
    public final TemplatePresenter editor;
    public final String ssid;
    public final String name;
    public final SplashPageTemplate template;

    public PatchHtmlTask(TemplatePresenter editor, Handler handler, TemplateFailListener listener, String ssid, String name, SplashPageTemplate template) {
        super(handler, listener);
        this.editor = editor;
        this.ssid = ssid;
        this.name = name;
        this.template = template;
    }

    @Override
    public final Object getResult() throws Exception {

        // Exceptions from the client call are not caught here, so they leave getResult before any
        // runnable is posted.
        JsonElement result = EzmUtils.getEzmClient().updateSplashPageTemplate(editor.cloudUser, editor.cloudDomain, editor.cloudToken, ssid, name, template);

        try {
            // A missing or non-integer "code" throws JSONException. Then the failure runnable is
            // posted and an empty string is returned.
            JSONObject response = new JSONObject(result.toString());
            int code = response.getInt("code");

            Runnable runnable;

            // Only exactly 200 counts as success; any other code, including 201 or 204, takes the
            // failure runnable with the same ssid and name.
            if (code == 200) {
                runnable = new ResultRunnable(3, this, ssid, name);
            } else {
                runnable = new androidx.emoji2.text.TaskResultRunnable(5, this, ssid, name);
            }

            // Posting through the main looper runs the chosen runnable on the UI thread, whichever
            // thread getResult runs on.
            new Handler(Looper.getMainLooper()).post(runnable);

            return result.toString();

        } catch (JSONException e) {
            e.printStackTrace();
            new Handler(Looper.getMainLooper()).post(new androidx.emoji2.text.TaskResultRunnable(5, this, ssid, name));
        }

        // Reached only after a JSONException, so the task's result is an empty string rather than
        // the response text.
        return "";
    }

    @Override
    public final void setFinish() {
        Log.w("TEMPLATE_MODULE", "patchNewHTML: setFinish");
    }
}
