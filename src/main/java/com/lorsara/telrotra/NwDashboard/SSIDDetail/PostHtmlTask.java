/*
 * Creates a new splash page template for one SSID in the cloud. It then posts one of two runnables
 * to the main thread, each given the response code and the SSID, chosen by whether the code is
 * 200. A JSONException is rethrown here rather than turned into a failure post. The
 * PatchFailListener it is built with reports task failures as onPostFailed.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.gson.JsonElement;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import app.ssid.DeferredSelectTask;
import app.ssid.SsidSaveRunnable;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class PostHtmlTask extends EzmAsyncTask {
    public final TemplatePresenter editor;
    public final String ssid;
    public final SplashPageTemplate template;

    public PostHtmlTask(TemplatePresenter editor, Handler handler, PatchFailListener listener, String ssid, SplashPageTemplate template) {
        super(handler, listener);
        this.editor = editor;
        this.ssid = ssid;
        this.template = template;
    }

    @Override
    public final Object getResult() throws Exception {

        JsonElement result = EzmUtils.getEzmClient().createSplashPageTemplate(editor.cloudUser, editor.cloudDomain, editor.cloudToken, ssid, template);


        try {
            // The code is read with org.json from the Gson result text. A missing or non-integer
            // code throws JSONException, which posts no follow-up and fails the task.
            int code = new JSONObject(result.toString()).getInt("code");

            Runnable runnable;

            // Only exactly 200 selects DeferredSelectTask; for example, 201 and 500 both go to
            // SsidSaveRunnable along with that code.
            if (code == 200) {
                runnable = new DeferredSelectTask(this, code, ssid);
            } else {
                runnable = new SsidSaveRunnable(this, code, ssid);
            }

            // The main-looper post keeps the follow-up on the UI thread.
            new Handler(Looper.getMainLooper()).post(runnable);

            return result.toString();


        } catch (JSONException e) {
            e.printStackTrace();
            // Rethrowing ends getResult without a result value, instead of returning the response
            // text.
            throw e;
        }
    }

    @Override
    public final void setFinish() {
        Log.w("TEMPLATE_MODULE", "postNewHTML: setFinish");
    }
}
