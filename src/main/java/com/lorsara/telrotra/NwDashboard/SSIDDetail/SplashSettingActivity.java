/*
 * Edits a captive-portal splash page for one SSID: it loads templates and uploaded images through
 * TemplatePresenter, lets the user turn a logo on, pick and crop it, edit title, message, button
 * label and terms, previews the HTML in a WebView and saves it. Organisation, network, SSID,
 * template id and captive type arrive as intent extras; captiveType picks which template list
 * applies and hides the button row for social_login. The activity is the listener for
 * TemplatePresenter and TemplateImageDialog, and their callbacks feed back into it. A single
 * retryCount, set to 2 in onCreate, is shared by template loading, saving, uploads and delete
 * retries. pageHtml holds the current page, and logo or text edits rebuild it from its own
 * previous value before it is re-rendered.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.Base64;
import android.view.View;
import android.view.WindowManager;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.ScreenActionRunnable;
import androidx.activity.UiTaskRunnable;
import androidx.activity.PostedTaskRunnable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import base.BaseActivity2;
import app.client.SwitchToggleListener;
import app.dashboard.ClickDispatcher;
import app.dashboard.ViewClickListener;
import app.dialogs.RegularDialog;
import app.ssid.ConsumeTouchListener2;
import app.ssid.DebouncedTextWatcher;
import app.ssid.FragmentTaskRunnable;
import app.ssid.SsidDialogClickListener;
import app.ssid.SsidDropdownClickListener;
import app.ssid2.CheckedChangeDispatcher;
import app.ui.listeners.DispatchClickListener;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SplashPageTemplate;
import com.theartofdev.edmodo.cropper.CropImage;
import com.theartofdev.edmodo.cropper.CropImageActivity;
import com.theartofdev.edmodo.cropper.CropImageOptions;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import my.view.CustomEditText;

public final class SplashSettingActivity extends BaseActivity2 implements TemplateImageDialog.TemplateImageDialogListener, TemplatePresenter.EditorListener {

    public static final int INITIAL_VALUE = 0;

    public NestedScrollView scrollView;
    public ConstraintLayout loadingLayout;
    public TextView cancelButton;
    public TextView changeButton;

    public LinearLayout templateLayout;
    public TextView templateText;

    public SwitchCompat logoSwitch;
    public LinearLayout imageLayout;
    public TextView changeImageText;
    public ImageView logoImage;

    public CustomEditText titleEdit;
    public CustomEditText messageEdit;
    public LinearLayout buttonLayout;
    public CustomEditText buttonEdit;
    public CheckBox termsCheck;

    public WebView webView;

    /**
     * These ids and the captive type are copied from intent extras in onCreate.
     */
    public String orgId;
    public String hvId;
    public String networkId;
    public String ssidId;
    public String templateId;
    public String captiveType;

    public TemplatePresenter templatePresenter;
    public TemplateImageDialog planPresenter;

    /**
     * Keyed by captive type; templates keeps only the list for captiveType and templateStyles
     * their style strings in the same order.
     */
    public HashMap<String, List<SplashPageTemplate>> templatesByType = new HashMap<>();
    public ArrayList templates = new ArrayList<>();
    public ArrayList<String> templateStyles = new ArrayList<>();

    public RegularDialog deleteDialog;
    public RegularDialog regularDialog;

    public String pageHtml;

    /**
     * Points at images/crop.png in the cache dir, the output file of the crop screen.
     */
    public Uri cropUri = null;
    public String imageName = "";
    /**
     * saveSettings returns at once while this is false.
     */
    public boolean saving = false;

    /**
     * Shared retry budget; each failed load, save, upload or delete that retries takes one from
     * it.
     */
    public int retryCount;
    public Handler handler;
    public FragmentTaskRunnable refreshTask;

    // ==== LIFECYCLE ====
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window pans to keep the focused field visible instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_local_splash_setting);

        this.scrollView = findViewById(R.id.sv);
        this.loadingLayout = findViewById(R.id.cl_loading);
        this.cancelButton = findViewById(R.id.tv_cancel);
        this.changeButton = findViewById(R.id.tv_change);
        this.templateLayout = findViewById(R.id.ll_template);
        this.templateText = findViewById(R.id.tv_template);
        this.logoSwitch = findViewById(R.id.sw_logo);
        this.imageLayout = findViewById(R.id.ll_image);
        this.changeImageText = findViewById(R.id.tv_change_image);
        this.logoImage = findViewById(R.id.iv_logo);
        this.titleEdit = findViewById(R.id.et_title);
        this.messageEdit = findViewById(R.id.et_message);
        this.buttonLayout = findViewById(R.id.ll_button);
        this.buttonEdit = findViewById(R.id.et_button);
        this.termsCheck = findViewById(R.id.cb_terms);
        this.webView = findViewById(R.id.wv);

        this.cancelButton.setOnClickListener(new ClickDispatcher(2, this));
        this.changeButton.setOnClickListener(new ViewClickListener(2, this));
        this.templateLayout.setOnClickListener(new SsidDropdownClickListener(this, 0));
        this.changeImageText.setOnClickListener(new SsidDialogClickListener(this, 0));
        this.logoSwitch.setOnCheckedChangeListener(new SwitchToggleListener(2, this));

        // One watcher instance serves all three text fields.
        DebouncedTextWatcher toggleTextWatcher = new DebouncedTextWatcher(this);
        this.titleEdit.addTextChangedListener(toggleTextWatcher);
        this.messageEdit.addTextChangedListener(toggleTextWatcher);
        this.buttonEdit.addTextChangedListener(toggleTextWatcher);

        this.termsCheck.setOnCheckedChangeListener(new CheckedChangeDispatcher(5, this));

        this.webView.setOnTouchListener(new ConsumeTouchListener2(0));


        Intent intent = getIntent();
        this.orgId = intent.getStringExtra("orgId");
        this.hvId = intent.getStringExtra("hvId");
        this.networkId = intent.getStringExtra("networkId");
        this.ssidId = intent.getStringExtra("KEY_PARAM_SSID_ID");
        this.templateId = intent.getStringExtra("KEY_PARAM_TEMPLATE_ID");
        this.captiveType = intent.getStringExtra("KEY_PARAM_CAPTIVE_TYPE");

        // KEY_PARAM_CAPTIVE_TYPE must be present, since a null captiveType throws here.
        if (this.captiveType.equals("social_login"))
            this.buttonLayout.setVisibility(View.GONE);
        else
            this.buttonLayout.setVisibility(View.VISIBLE);

        // With 2, a failing operation gets at most two extra attempts, counted across every kind
        // of retry.
        this.retryCount = 2;
        this.handler = new Handler();
        this.refreshTask = new FragmentTaskRunnable(this, 0);

        this.planPresenter = new TemplateImageDialog(this, this);

        // The overlay blocks touches until a callback calls setLoading(false).
        setLoading(true);
        this.templatePresenter = new TemplatePresenter(this, this, this.orgId, this.hvId, this.networkId);
        this.templatePresenter.loadTemplates();
        this.templatePresenter.loadImages();
    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        boolean permissionAllowed = true;
        // 100 is the code pickImage requests with; the permission is re-checked directly and, only
        // if granted, picking starts again, so a denial does nothing.
        if (requestCode == 100) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                permissionAllowed = false;
            }

            if (permissionAllowed) this.pickImage();
        }

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1000:
                    Uri imageUri = data.getData();
                    boolean result = true;
                    try {
                        // The images folder is created if missing and crop.png is deleted and
                        // recreated as an empty file before cropping; an IOException here skips
                        // the crop.
                        File cacheDir = new File(this.getCacheDir(), "images");
                        if (!cacheDir.exists()) {
                            cacheDir.mkdirs();
                        }

                        File tmpPictureFile = new File(cacheDir + "/crop.png");
                        tmpPictureFile.delete();
                        FileOutputStream fileOutputStream = new FileOutputStream(tmpPictureFile.getAbsolutePath());
                        fileOutputStream.flush();
                        fileOutputStream.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                        result = false;
                    }

                    if (result) {
                        File croppedImageFile = new File(this.getCacheDir(), "images");
                        this.cropUri = Uri.fromFile(new File(croppedImageFile + "/crop.png"));
                        // White controls, no flipping, and the cropped image is written to cropUri
                        // as WEBP.
                        CropImageOptions options = new CropImageOptions();
                        options.cropMenuCropButtonTitle = getString(R.string.Done);
                        options.activityMenuIconColor = androidx.core.content.ContextCompat.getColor(this, R.color.textWhite);
                        options.borderCornerColor = androidx.core.content.ContextCompat.getColor(this, R.color.textWhite);
                        options.borderLineColor = androidx.core.content.ContextCompat.getColor(this, R.color.textWhite);
                        options.guidelinesColor = androidx.core.content.ContextCompat.getColor(this, R.color.textWhite);
                        options.allowFlipping = false;
                        options.outputUri = cropUri;
                        options.outputCompressFormat = Bitmap.CompressFormat.WEBP;
                        options.validate();
                        options.validate();
                        // The source uri and options go in a nested bundle under the crop
                        // library's extra keys; the result comes back here as request 203.
                        Intent intent = new Intent();
                        intent.setClass(this, CropImageActivity.class);
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("CROP_IMAGE_EXTRA_SOURCE", imageUri);
                        bundle.putParcelable("CROP_IMAGE_EXTRA_OPTIONS", options);
                        intent.putExtra("CROP_IMAGE_EXTRA_BUNDLE", bundle);
                        startActivityForResult(intent, 203);
                    }
                    break;
                case 203:
                    // Shows the image dialog's loading state and runs the follow-up task on a new
                    // thread, off the main thread.
                    planPresenter.setLoading(true);
                    new Thread(new FragmentTaskRunnable(this, 1)).start();
                    break;
            }
        } else {
            // A failed crop (204) clears the logo. A cancelled crop posts a task to run 200 ms
            // later if no logo has been set yet.
            if (requestCode == 203 && resultCode == 204) {
                this.logoImage.setImageDrawable(null);
                CropImage.ActivityResult result = data != null
                        ? (CropImage.ActivityResult) data.getParcelableExtra("CROP_IMAGE_EXTRA_RESULT")
                        : null;
                if (result != null && result.getError() != null) result.getError().printStackTrace();
            } else if (requestCode == 203) {
                Drawable drawable = this.logoImage.getDrawable();
                if (drawable == null) {
                    Handler uiHandler = new Handler();
                    uiHandler.postDelayed(new ScreenActionRunnable(21, this), 200);
                }
            } else super.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public final void onDialogClosed() {
        // Closing the image dialog starts picking an image, including the permission request on
        // older releases.
        this.pickImage();
    }

    @Override
    public final void onTemplatesLoaded(HashMap<String, List<SplashPageTemplate>> templatesMap) {
        // The map is replaced with a copy of the presenter's map, so later changes to that map do
        // not affect it.
        templatesByType.clear();
        templatesByType.putAll(new HashMap<>(templatesMap));

        // A missing or empty entry for captiveType adds nothing to templates.
        List<SplashPageTemplate> filteredTemplates = templatesByType.get(captiveType);
        if (filteredTemplates != null) {
            if (filteredTemplates.size() > 0) this.templates.addAll(filteredTemplates);
        }

        for (Object template : this.templates) {
            templateStyles.add(((SplashPageTemplate) template).style);
        }

        // With styles found, work is posted to the main looper; otherwise templates are reloaded
        // while retries remain, so with retryCount 2 there are at most two reloads before the
        // overlay is hidden.
        if (templateStyles.size() > 0) {
            new Handler(Looper.getMainLooper()).post(new PostedTaskRunnable(19, this));
        } else if (retryCount > 0) {
            retryCount--;
            templatePresenter.loadTemplates();
        } else {
            setLoading(false);
        }
    }

    @Override
    public final void onImageUploaded(Bitmap bitmap, String url) {
        // Clearing first drops any earlier drawable before the new bitmap is set.
        this.logoImage.setImageDrawable(null);
        this.logoImage.setImageBitmap(bitmap);

        // 直接以原圖尺寸表示
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] size = new int[]{width, height};

        // 若圖片太大，才同比例縮小
        float maxWidth = 150f;
        float maxHeight = 50f;
        // Scales by the larger ratio so both sides fit 150x50: 300x50 gives ratios 2 and 1, so
        // 150x25; 100x100 gives about 0.67 and 2, so 50x50; images already within the box keep
        // their size.
        if (width > maxWidth || height > maxHeight) {
            float ratioX = (float) width / maxWidth;
            float ratioY = (float) height / maxHeight;

            if (ratioX > ratioY) {
                size[0] = (int) maxWidth;
                size[1] = Math.round((float) height / ratioX);
            } else {
                size[0] = Math.round((float) width / ratioY);
                size[1] = (int) maxHeight;
            }
        }

        // The logo in the current page is replaced using the computed size and the uploaded url,
        // and the result becomes the new page.
        this.pageHtml = this.templatePresenter.replaceLogo(pageHtml, size, url);

        showPreview(this.pageHtml);
    }

    @Override
    public final void onImageDeleted(String imageId) {
        String title = this.getString(R.string.Delete);
        String message = this.getString(R.string.DeleteImageAlertMessage);
        String positiveText = this.getString(R.string.YES);
        String negativeText = this.getString(R.string.Cancel);

        // The positive listener carries imageId; the dialog cannot be dismissed without pressing a
        // button.
        this.deleteDialog = new RegularDialog(this, title, message,
                positiveText, new DispatchClickListener(4, this, imageId),
                negativeText, new SsidDialogClickListener(this, 1));
        this.deleteDialog.setCancelable(false);
        this.deleteDialog.show();
    }

    @Override
    public final void onImagesLoaded(ArrayList uris) {
        this.planPresenter.setImages(uris);
    }

    @Override
    public final void onCancelled() {
        // With no logo image in place, the switch is turned back off so it does not show on
        // without a logo.
        Drawable drawable = this.logoImage.getDrawable();
        if (drawable == null) {
            this.logoSwitch.setChecked(false);
        }
    }

    @Override
    public final void onPostFailed(String message, boolean success) {
        // On success the overlay is hidden, result code 10000 is set and a task runs 250 ms later
        // on the main looper; on failure saveTemplate runs again with the same message while
        // retries remain, taking the same post or patch branch as before.
        if (success) {
            this.setLoading(false);

            setResult(10000, new Intent());
            new Handler(Looper.getMainLooper()).postDelayed(new UiTaskRunnable(17, this), 250);
        } else {
            if (this.retryCount > 0) {
                this.retryCount--;
                this.saveTemplate(message);
            } else this.setLoading(false);
        }
    }

    @Override
    public final void onPatchFailed(String message, boolean success) {
        // Same handling as onPostFailed, with a different delayed task after 250 ms.
        if (success) {
            this.setLoading(false);

            setResult(10000, new Intent());
            new Handler(Looper.getMainLooper()).postDelayed(new FragmentTaskRunnable(this, 2), 250);
        } else {
            if (this.retryCount > 0) {
                this.retryCount--;
                this.saveTemplate(message);
            } else this.setLoading(false);
        }
    }

    /**
     * On failure, the delete confirmation is shown again for the same image id while retryCount is
     * above zero, and the counter is decremented.
     */
    @Override
    public final void onDeleteFailed(String message, boolean success) {
        if (!success) {
            if (this.retryCount > 0) {
                this.retryCount--;
                this.onImageDeleted(message);
            }
        }
    }

    @Override
    public final void onUploadFailed(java.io.File bitmap, boolean success) {
        // Success reloads the image list so the new upload appears; failure re-uploads the same
        // file while retries remain, then clears the image dialog's loading state.
        if (success) {
            this.templatePresenter.loadImages();
        } else {
            if (this.retryCount > 0) {
                this.retryCount--;
                this.templatePresenter.uploadLogo(bitmap);
            } else this.planPresenter.setLoading(false);
        }
    }

    // ==== USER INTERFACE ====
    public final void pickImage() { // Intent get image
        boolean hasPermission = true;
        // Only releases below Android 10 ask for storage permission; a request ends this call, and
        // onRequestPermissionsResult calls pickImage again once granted.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            if (androidx.core.content.ContextCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                androidx.core.app.ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE}, 100);
                hasPermission = false;
            }
        }

        if (hasPermission) {
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setType("image/*");
            String[] mimeTypes = {"image/jpeg", "image/png"};
            intent.putExtra("android.intent.extra.MIME_TYPES", mimeTypes);
            this.startActivityForResult(intent, 1000);
        }
    }

    public final void setLoading(boolean loading) {
        if (loading) {
            this.loadingLayout.setVisibility(View.VISIBLE);
            // While loading, the window stops receiving touch events; INVISIBLE rather than GONE
            // keeps the overlay's layout space.
            getWindow().setFlags(
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
            );
        } else {
            this.loadingLayout.setVisibility(View.INVISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    public final void showPreview(String html) {
        // Base64 with the "base64" encoding argument lets loadData take the HTML as is, without
        // percent-escaping characters such as '#' or '%'.
        String encoded = Base64.encodeToString(html.getBytes(StandardCharsets.UTF_8), Base64.DEFAULT);
        this.webView.loadData(encoded, "text/html; charset=utf-8", "base64");
    }

    public final void saveSettings() {
        if (!this.saving) return;
        // The button is disabled while the page is rebuilt and enabled again afterwards.
        this.changeButton.setEnabled(false);

        String title = this.titleEdit.getEditableText().toString();
        String message = this.messageEdit.getEditableText().toString();
        String label = this.buttonEdit.getEditableText().toString();
        // With the button row hidden or a social_login type, null is passed as the label.
        if (this.buttonLayout.getVisibility() == View.GONE || this.captiveType.equals("social_login")) {
            label = null;
        }

        boolean terms = this.termsCheck.isChecked();

        // The new page is built from the previous pageHtml plus the current fields, then
        // previewed.
        this.pageHtml = this.templatePresenter.buildHtml(this.pageHtml, title, message, label, terms);
        this.showPreview(this.pageHtml);

        // Asks the scroll view to redraw on the next animation frame.
        this.scrollView.postInvalidateOnAnimation();
        this.changeButton.setEnabled(true);
    }

    // ==== USER ACTION ==== // Save
    public final void saveTemplate(String message) { // patch or post
        // message is passed through to the task and its callback, and a failed save retries with
        // the same message.
        boolean saved = true;
        this.setLoading(saved);

        String templateId = this.templateId;
        // An existing templateId means the page is patched; without one a new template that
        // includes captiveType is posted.
        if (templateId != null) { // patch
            TemplatePresenter editor = this.templatePresenter;
            SplashPageTemplate template = new SplashPageTemplate("Saved Page", pageHtml);
            TemplateFailListener callback = new TemplateFailListener(editor, message, templateId);
            new PatchHtmlTask(editor, new Handler(Looper.getMainLooper()), callback, message, templateId, template);
        } else { // post
            TemplatePresenter editor = this.templatePresenter;
            SplashPageTemplate template = new SplashPageTemplate(captiveType, "Saved Page", pageHtml);
            PatchFailListener callback = new PatchFailListener(editor, message);
            new PostHtmlTask(editor, new Handler(Looper.getMainLooper()), callback, message, template);
        }
    }
}
