/*
 * Edits the note of one photo, either a new one (flag_add) or an existing one. Creation reads the
 * IDs, the image URI and the mode from extras, pre-fills the note in edit mode, and shows a
 * preview decoded from the URI. Back goes through finishWithResult, which always returns
 * RESULT_CANCELED and includes the URI only for a new photo, so the photo-edit screen's request
 * 106 handler deletes that unkept image. When finishing, onStop cancels any pending task, aborts
 * the uploader and clears this instance's handler.
 */
package com.lorsara.telrotra.OrgTabDetail;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import androidx.databinding.DataBindingUtil;

import com.lorsara.telrotra.R;

import base.BaseActivity;
import app.binding.PhotoNoteEditBinding;
import app.ui.adapter.PhotoNoteEditView;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;
import my.util.SimpleUploader;

public class OrgTabDetailPhotoNoteEditActivity extends BaseActivity implements PhotoNoteEditView.NoteEditListener {
    public String networkId;
    public String deviceId;
    public String hvId;

    public int position = 0;
    public EzmAsyncTask task = null;
    /**
     * Per instance, unlike the photo-edit screen's static handler, so clearing it affects only
     * this screen.
     */
    public Handler handler  = new Handler();
    public String filename = null;
    public String imageId;
    public boolean flagAdd;
    public Uri imageUri  = null;
    public SimpleUploader uploader = null;

    public PhotoNoteEditView presenter;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_tab_detail_photo_note_edit);
        PhotoNoteEditBinding binding = DataBindingUtil.setContentView(this, R.layout.activity_org_tab_detail_photo_note_edit);
        presenter = new PhotoNoteEditView(this, binding, this);
        binding.setViewModel(presenter);
        Bundle b = getIntent().getExtras();
        if (b != null) {
            networkId = b.getString("PARAMS_NETWORK_ID");
            deviceId = b.getString("PARAMS_DEVICE_ID");
            hvId = b.getString("PARAMS_HV_ID");
            imageUri = b.getParcelable("uri");
            // A missing "flag_add" defaults to add mode.
            flagAdd = b.getBoolean("flag_add", true);
            if (flagAdd) {
                filename = b.getString("filename", null);
            } else {
                imageId = b.getString("imageID");
                position = b.getInt("position");
                String note = b.getString("note");
                // Placing the selection at the note's length puts the cursor after the existing
                // text.
                binding.noteEdit.setText(note);
                if (note != null) {
                    binding.noteEdit.setSelection(note.length());
                }
            }
        }
        // The preview is set only when a URI came in and decodes to a bitmap.
        if (imageUri != null) {
            Bitmap myBitmap = EzmUtils.ConvertUriToBitmap(this, imageUri);
            if (myBitmap != null) {
                binding.ivPhoto.setImageBitmap(myBitmap);
            }
        }

    }

    @Override
    public final void onStart() {
        super.onStart();
    }

    @Override
    public final void onBackPressed() {
        // Back never falls through to the default behavior; finishWithResult always sets a result
        // first.
        finishWithResult();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (isFinishing()) {
            // The task and uploader are stopped only when finishing; a running task is also
            // dropped from the field.
            if (task != null && !task.isFinished() && !task.isCanceled()) {
                task.cancel();
                task = null;
            }

            if (uploader != null) {
                uploader.abort();
            }

            handler.removeCallbacksAndMessages(null);
        }
    }

    public final void finishWithResult() {
        Intent intent = new Intent();
        // Edit mode sends an empty intent, so the caller has nothing to delete.
        if (flagAdd) {
            intent.putExtra("uri", imageUri);
            intent.putExtra("flag_add", flagAdd);
        }
        // RESULT_CANCELED is returned on every back press, in both modes.
        setResult(RESULT_CANCELED, intent);
        finish();
    }

}
