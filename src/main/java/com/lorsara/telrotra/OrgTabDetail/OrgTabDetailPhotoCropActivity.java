/*
 * Shows an image from the uri extra in a crop view and hands either the cropped area or the whole
 * image to a background TaskRunnable. The image is loaded only while the activity is resumed. If
 * the crop frame is not ready yet, loading is deferred by posting a UiTaskRunnable. Once a save
 * has started, the processing flag blocks all further clicks.
 */
package com.lorsara.telrotra.OrgTabDetail;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.activity.UiTaskRunnable;

import com.lorsara.telrotra.R;
import com.takusemba.cropme.CropLayout;

import com.takusemba.cropme.OnCropListener;

import my.util.EzmUtils;

import app.fragment.strict.TaskRunnable;

import base.BaseActivity;

public class OrgTabDetailPhotoCropActivity extends BaseActivity implements View.OnClickListener {

    public boolean processing = false;
    /**
     * Starts true so that nothing loads before the first onResume.
     */
    public boolean paused = true;
    /**
     * Has the same value as Activity.RESULT_CANCELED, which is also 0.
     */
    public static final int NO_RESULT = 0;

    public CropLayout cropLayout;
    public Uri imageUri;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_org_tab_detail_photo_crop);
        setupToolbar(findViewById(R.id.toolbar), false);

        cropLayout = (CropLayout) findViewById(R.id.crop_view);
        String uriString = getIntent().getStringExtra("uri");
        imageUri = uriString == null? null: Uri.parse(uriString);
    }

    @Override
    public final void onPause() {
        super.onPause();
        paused = true;
    }

    @Override
    public final void onResume() {
        super.onResume();
        paused = false;
        // Reloads on every resume as long as a uri was given.
        if (imageUri != null) {
            loadImage();
        }
    }

    public final void loadImage() {
        // Skips loading while paused or finishing.
        if (!paused && !isFinishing()) {
            // test if cropLayout already created
            if (cropLayout.getFrame() != null) {
                cropLayout.setUri(imageUri);
            } else {
                // The frame is not created yet, so the work goes to a UiTaskRunnable posted on the
                // crop view 300 ms later.
                cropLayout.postDelayed(new UiTaskRunnable(22, this), 300);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Once processing is set, every click is ignored, including cancel.
        if (processing) return;
        switch (v.getId()) {
            case R.id.tv_cancel:
                setResult(NO_RESULT);
                finish();
                break;
            case R.id.tv_selectall:
                // Passing null saves the whole image instead of a crop.
                if (cropAndSave(null)) {
                    processing = true;
                }
                break;
            case R.id.btn_save:
                // An image moved off the frame is refused with a toast.
                if (cropLayout.isOffFrame()) {
                    Toast.makeText(this, R.string.orgtab_devicedetail_crop_image_error_off_frame, Toast.LENGTH_SHORT).show();
                } else {
                    // The cropped part goes the same way as a whole image from tv_selectall.
                    cropLayout.crop(new OnCropListener() {
                        @Override
                        public void onSuccess(Bitmap cropped) {
                            if (cropAndSave(cropped)) {
                                // processing is set only after the bitmap has been handed off.
                                processing = true;
                            }
                        }

                        @Override
                        public void onFailure(Exception e) {
                            Toast.makeText(OrgTabDetailPhotoCropActivity.this, R.string.orgtab_devicedetail_crop_image_error_off_frame, Toast.LENGTH_SHORT).show();
                        }
                    });
                }
                break;
            default:
                break;
        }
    }

    /**
     * Returns false with a toast when no bitmap can be obtained from the uri. Otherwise it
     * disables the crop view, starts a new thread running TaskRunnable with the bitmap and returns
     * true so that the caller sets processing.
     */
    public final boolean cropAndSave(Bitmap bitmap) {
        if (bitmap == null) {
            bitmap = imageUri == null? null: EzmUtils.ConvertUriToBitmap(this, imageUri);
            if (bitmap == null) {
                Toast.makeText(this, "something wrong with the image.", Toast.LENGTH_SHORT).show();
                return false;
            }
        }
        cropLayout.setEnabled(false);

        new Thread(new TaskRunnable(11, this, bitmap)).start();
        return true;
    }
}
