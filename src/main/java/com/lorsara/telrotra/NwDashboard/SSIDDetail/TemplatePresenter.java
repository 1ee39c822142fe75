/*
 * Holds the cloud credentials and editing state for a splash page template editor. It rewrites
 * template HTML with jsoup, shrinks and saves a picked image, and runs cloud loads and uploads
 * whose results reach the EditorListener on the main thread. replaceLogo records new logo
 * attributes and sets logoChanged, buildHtml reapplies them to every page it rebuilds, and
 * embedLogoBase64 clears the flag. Template lists are cached through EzmUtils, so a load finding a
 * non-empty cache skips the network. Image uploads share the uploadRetries counter with
 * UploadRetryListener.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsara.util.ezmcloud.model.Image;
import com.lorsara.util.ezmcloud.model.ImageData;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;

import app.ssid.FileUploadTask;

import app.fragment.strict.ActionRunnable;

import util.ResultRunnable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class TemplatePresenter {
    public Context context;
    public EditorListener listener;
    /**
     * Maps a template type to the templates of that type. The same map object is handed to
     * onTemplatesLoaded, so later loads clear and refill what the listener holds.
     */
    public HashMap<String, List<SplashPageTemplate>> templatesByType = new HashMap<>();
    /**
     * Cleared and refilled in place but never reassigned, so references held elsewhere see each
     * reload.
     */
    public ArrayList<Image> images = new ArrayList<>();
    /**
     * Retries left after a failed upload. UploadRetryListener tests it with a post-decrement, so 2
     * allows two further attempts, and a 200 response in uploadLogo resets it to 2.
     */
    public int uploadRetries = 2;
    public String cloudUser;
    public String cloudDomain;
    public String cloudToken;
    /**
     * Set by replaceLogo and cleared by embedLogoBase64; while it is true, buildHtml copies
     * logoElement onto the logo element.
     */
    public boolean logoChanged = false;
    /**
     * Copy of the logo element's attributes, taken after replaceLogo sets src, width and height;
     * null until replaceLogo finds a logo element.
     */
    public org.jsoup.nodes.Attributes logoElement;

    public TemplatePresenter(Context context, EditorListener listener, String cloudUser, String cloudDomain, String cloudToken) {
        this.context = context;
        this.listener = listener;
        this.cloudUser = cloudUser;
        this.cloudDomain = cloudDomain;
        this.cloudToken = cloudToken;
    }

    /**
     * Returns the UTF-8 byte length of the src attribute on the element with id "logo" in the
     * body, or 0 when there is no such element. jsoup returns an empty string for a missing src,
     * which also gives 0; a src of "a.png" gives 5.
     */
    public static int logoByteSize(String s) {
        org.jsoup.nodes.Element head = org.jsoup.Jsoup.parse(s).body();

        if (head.getElementById("logo") != null) {

            org.jsoup.nodes.Attributes element = head.getElementById("logo").attributes();

            if (element != null) {
                String src = element.get("src");
                return src.getBytes(StandardCharsets.UTF_8).length;
            }
        }

        return 0;
    }

    /**
     * Points the body's logo element at logo, with width dimen[0] and height dimen[1], so dimen
     * needs at least two entries. For dimen {120, 40} the tag gets width="120" and height="40".
     */
    public String replaceLogo(String s, int[] dimen, String logo) {
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(s);
        org.jsoup.nodes.Element head = doc.body();

        if (head.getElementById("logo") != null) {

            org.jsoup.nodes.Attributes element = head.getElementById("logo").attributes();

            if (element != null) {
                if (element.hasKey("src")) {
                    element.remove("src");
                }

                if (element.hasKey("width")) {
                    element.remove("width");
                }

                if (element.hasKey("height")) {
                    element.remove("height");
                }

                element.put("src", logo);
                element.put("width", String.valueOf(dimen[0]));
                element.put("height", String.valueOf(dimen[1]));

                // The clone lets buildHtml reapply these values to later parses of other HTML
                // without keeping this document.
                logoElement = head.getElementById("logo").attributes().clone();
            }
        }

        // The flag is set even when no logo element exists; logoElement then keeps its previous
        // value, and buildHtml skips the copy if that value is null.
        logoChanged = true;

        // outerHtml returns the whole document jsoup built, including the html, head and body
        // wrappers it adds around a fragment.
        return doc.outerHtml();
    }

    /**
     * Fills the title, message and button elements by id when both the element and its text are
     * present, then shows or hides the condition element and reapplies a replaced logo. title and
     * forgetBtn go through text(), so jsoup escapes any markup in them.
     */
    public String buildHtml(String s, String title, String forgetTitle, String forgetBtn, boolean enableForget) {
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(s);
        org.jsoup.nodes.Element head = doc.body();

        if (head.getElementById("title") != null && title != null) {
            head.getElementById("title").text(title);
        }

        if (head.getElementById("message") != null && forgetTitle != null) {
            // Replace the message element's children with the text parsed as an HTML fragment
            org.jsoup.nodes.Element messageTag = head.getElementById("message");
            // The text is escaped before newlines become <br>, so typed markup stays literal while
            // line breaks survive. For example "a<b\nc" becomes "a&lt;b<br>c".
            String messageHtml = TextUtils.htmlEncode(forgetTitle).replaceAll("\n", "<br>");
            messageTag.html(messageHtml);
        }

        if (head.getElementById("button") != null && forgetBtn != null) {
            head.getElementById("button").text(forgetBtn);
        }

        // With enableForget true the whole style attribute is removed, not just display:none, and
        // an element with no style is left alone. With false, any existing style is overwritten by
        // display:none.
        if (head.getElementById("condition") != null) {
            org.jsoup.nodes.Attributes variable = head.getElementById("condition").attributes();

            if (variable != null) {
                if (enableForget && variable.hasKey("style")) {
                    variable.remove("style");
                } else if (!enableForget) {
                    variable.put("style", "display:none");
                }
            }
        }

        // Each call parses s afresh, so the saved logoElement must be copied in again for a
        // replaced logo to survive a rebuild from the original template.
        if (logoChanged) {
            if (head.getElementById("logo") != null && logoElement != null) {
                org.jsoup.nodes.Attributes element = head.getElementById("logo").attributes();

                if (element != null) {
                    if (element.hasKey("src")) {
                        element.remove("src");
                    }

                    if (element.hasKey("width")) {
                        element.remove("width");
                    }

                    if (element.hasKey("height")) {
                        element.remove("height");
                    }

                    // addAll sets every saved attribute, overwriting same-named ones such as id,
                    // and brings src, width and height back from the copy.
                    element.addAll(logoElement.clone());
                }
            }
        }

        return doc.outerHtml();
    }

    /**
     * Sets the logo element's src to a PNG data URI built from the base64 text in logo; for
     * example, "abc" becomes "data:image/png;base64,abc". width and height are removed and not put
     * back.
     */
    public String embedLogoBase64(String s, String logo) {
        org.jsoup.nodes.Document doc = org.jsoup.Jsoup.parse(s);
        org.jsoup.nodes.Element head = doc.body();

        if (head.getElementById("logo") != null) {

            org.jsoup.nodes.Attributes element = head.getElementById("logo").attributes();

            if (element != null) {
                logo = "data:image/png;base64," + logo;

                if (element.hasKey("src")) {
                    element.remove("src");
                }

                if (element.hasKey("width")) {
                    element.remove("width");
                }

                if (element.hasKey("height")) {
                    element.remove("height");
                }

                element.put("src", logo);
            }
        }

        // Clearing the flag stops a later buildHtml from overwriting this embedded src with the
        // attributes saved by replaceLogo.
        logoChanged = false;

        return doc.outerHtml();
    }

    /**
     * Loads the picked image, halves it until it fits the size limit, and writes it as a PNG to
     * images/upload.png under the cache directory, replacing any earlier file. Returns null on
     * IOException.
     */
    public File compressImage(Uri selectedImageUri) {
        try {

            Bitmap bitmap = MediaStore.Images.Media.getBitmap(context.getContentResolver(), selectedImageUri);

            // Halve the dimensions until the bitmap is below 2 MiB
            while (bitmap.getAllocationByteCount() >= 2097152) {
                // At 4 bytes per pixel, a 4000x3000 image takes 48,000,000 bytes; it shrinks to
                // 2000x1500, then 1000x750, then 500x375, whose 750,000 bytes end the loop.
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.round(bitmap.getWidth() * 0.5f), Math.round(bitmap.getHeight() * 0.5f), true);
            }

            File file = new File(context.getCacheDir(), "images");

            if (!file.exists()) {
                file.mkdir();
            }

            File out = new File(file + "/upload.png");
            FileOutputStream fos = new FileOutputStream(out.getAbsolutePath());
            // PNG is lossless, so the quality value 100 has no effect on the output.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            fos.close();

            return out;

        } catch (IOException e) {

            e.printStackTrace();

            return null;
        }
    }

    /**
     * images is emptied at once and refilled on the main thread once the worker has fetched the
     * list. The listener receives that same
     * list object. ImagesLoadCallback ignores failures, so a failed load gives no callback.
     */
    public void loadImages() {
        images.clear();

        // The task is built with ImagesLoadCallback, so the list reaches the listener only through
        // the main-thread post inside getResult.
        new EzmAsyncTask(new Handler(), new ImagesLoadCallback()) {
            @Override
            public Object getResult() throws Exception {

                JsonElement response = EzmUtils.getEzmClient().listImages(cloudUser, cloudDomain, cloudToken);

                JsonArray arr = response.getAsJsonArray();
                ArrayList<Image> loaded = new ArrayList<>();

                for (int i = 0; i < arr.size(); i++) {
                    JsonObject object = arr.get(i).getAsJsonObject();
                    // Gson maps each array element to an Image; a non-object element makes
                    // getAsJsonObject throw, and then nothing is posted.
                    loaded.add(new Gson().fromJson(object.toString(), Image.class));
                }

                // The list is built in a local and moved into images only on the main thread, so
                // getResult itself never touches images.
                new Handler(Looper.getMainLooper()).post(() -> {
                    images.clear();
                    images.addAll(loaded);
                    listener.onImagesLoaded(images);
                });

                return response.toString();
            }

            @Override
            public void setFinish() {

            }
        };
    }

    /**
     * When the EzmUtils cache is non-empty, calls onTemplatesLoaded and returns without a network
     * request. Otherwise it fetches the list, groups it by type and fills the cache.
     * TemplatesLoadCallback ignores failures, so a failed fetch gives no callback.
     */
    public void loadTemplates() {
        templatesByType.clear();
        templatesByType.putAll(EzmUtils.getSplashTemplateMap());

        if (!templatesByType.isEmpty()) {
            listener.onTemplatesLoaded(templatesByType);
            return;
        }

        new EzmAsyncTask(new Handler(), new TemplatesLoadCallback()) {
            @Override
            public Object getResult() throws Exception {

                JsonElement response = EzmUtils.getEzmClient().listSplashPageTemplates();
                JsonObject jo = response.getAsJsonObject();
                JsonArray fArray = jo.get("templates").getAsJsonArray();
                HashMap<String, List<SplashPageTemplate>> grouped = new HashMap<>();

                for (int i = 0; i < fArray.size(); i++) {
                    JsonObject templateJo = fArray.get(i).getAsJsonObject();
                    // Grouping is by the type string, so items of types "a", "b", "a" give {"a":
                    // [first, third], "b": [second]}, keeping the server's order within each type.
                    String type = templateJo.get("type").getAsString();

                    List<SplashPageTemplate> list = grouped.containsKey(type) ? grouped.get(type) : null;

                    if (list == null) {
                        list = new ArrayList<SplashPageTemplate>();
                        grouped.put(type, list);
                    }

                    if (list != null) {
                        list.add(new Gson().fromJson(templateJo.toString(), SplashPageTemplate.class));
                    }
                }

                // Storing the grouped map lets the next loadTemplates call return it without a
                // request.
                EzmUtils.setSplashTemplateMap(grouped);

                new Handler(Looper.getMainLooper()).post(() -> {
                    templatesByType.clear();
                    templatesByType.putAll(grouped);
                    listener.onTemplatesLoaded(templatesByType);
                });

                return response.toString();
            }

            @Override
            public void setFinish() {

            }
        };
    }

    /**
     * Uploads an image record to the cloud and posts a follow-up to the main thread. On code 200
     * it resets uploadRetries and posts a ResultRunnable with the response and file; otherwise it
     * posts an ActionRunnable carrying an UploadRetryListener with no SSID. The listener's
     * onFailure reports onUploadFailed(file, false).
     */
    public void uploadLogo(File file) {
        new EzmAsyncTask(new Handler(), new EzmAsyncTask.EzmCloudTaskResultListener() {
            @Override
            public void onSuccess(Object result) {
                String content = (String) result;
            }

            @Override
            public void onFailure(EzmAsyncTask.EzmTaskError error) {
                listener.onUploadFailed(file, false);
            }
        }) {
            @Override
            public Object getResult() throws Exception {

                JsonElement result = EzmUtils.getEzmClient().uploadImage(cloudUser, cloudDomain, cloudToken, new ImageData("image.png", "image"));
                JsonObject jo = result.getAsJsonObject();

                // Only exactly 200 counts as success; a missing code makes get return null, which
                // throws before any post.
                if (jo.get("code").getAsInt() == 200) {
                    uploadRetries = 2;
                    new Handler(Looper.getMainLooper()).post(new ResultRunnable(2, TemplatePresenter.this, jo, file));
                } else {
                    new Handler(Looper.getMainLooper()).post(new ActionRunnable(7, new UploadRetryListener(TemplatePresenter.this, file, null), file));
                }

                return result.toString();
            }

            @Override
            public void setFinish() {

            }
        };
    }

    /**
     * Starts a FileUploadTask for the file and SSID with a fresh UploadRetryListener. That
     * listener calls this method again after a failed or non-200 upload while uploadRetries is
     * above zero.
     */
    public static void uploadImage(TemplatePresenter editor, File file, String ssid) {
        UploadRetryListener callbackListener = new UploadRetryListener(editor, file, ssid);
        new FileUploadTask(new Handler(Looper.getMainLooper()), callbackListener, ssid, file);
    }

    /**
     * Callbacks into the editor screen; the callers here pass false for every showError argument.
     */
    public interface EditorListener {

        /**
         * Receives the presenter's own images list, so a later loadImages clears it under the
         * receiver.
         */
        void onImagesLoaded(ArrayList images);

        void onTemplatesLoaded(HashMap<String, List<SplashPageTemplate>> templatesByType);

        void onUploadFailed(File file, boolean showError);

        void onPostFailed(String ssid, boolean showError);

        void onPatchFailed(String ssid, boolean showError);

        void onDeleteFailed(String ssid, boolean showError);
    }
}
