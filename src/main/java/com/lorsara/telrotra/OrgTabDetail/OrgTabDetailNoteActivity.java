/*
 * Edits a device note passed in the extras and submits the changed text with PatchDeviceNoteTask.
 * A text watcher enables Save only while the text differs from the original note, and Save starts
 * at most one request at a time. setLoading shows a loading cover and locks every control while
 * the request runs. onStop cancels an unfinished request when the activity finishes.
 */
package com.lorsara.telrotra.OrgTabDetail;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsara.telrotra.R;

import app.photo.PatchDeviceNoteResultListener;
import app.photo.PatchDeviceNoteTask;

import base.BaseActivity2;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public class OrgTabDetailNoteActivity extends BaseActivity2 implements View.OnClickListener {
    public RelativeLayout loadingLayout;
    /**
     * The text the editor started with; Save stays disabled while the text equals it.
     */
    public String originalNote;
    public TextView saveView;
    public Button cancelButton;
    public EditText noteEditText;

    public String deviceId;
    public EzmAsyncTask asyncTask = null;
    /**
     * A per-instance handler passed to the task; onStop clears its queue on finish.
     */
    public Handler handler = new Handler();


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_org_tab_detail_note);

        Bundle bundle = this.getIntent().getExtras();
        // Without extras, onCreate returns before any view is bound or any listener is set.
        if (bundle == null) return;
        originalNote = bundle.getString("description");
        deviceId = bundle.getString("deviceId");

        loadingLayout = (RelativeLayout) findViewById(R.id.layout_note_loading);

        saveView = (TextView) this.findViewById(R.id.tv_save);
        saveView.setOnClickListener(this);

        cancelButton = (Button) this.findViewById(R.id.btn_cancel);
        cancelButton.setOnClickListener(this);

        noteEditText = (EditText) this.findViewById(R.id.edittext_note);
        noteEditText.setOnClickListener(this);
        noteEditText.setText(originalNote);

        // Places the cursor after the existing text.
        if (originalNote != null ) {
            noteEditText.setSelection(originalNote.length());
        }

        // The watcher is added after setText, so loading the original note does not fire it; Save
        // is disabled explicitly below instead.
        noteEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }
            @Override
            public void afterTextChanged(Editable s) {
                // Compares the whole text with the original, so typing a change and then undoing
                // it disables Save again. A null original never equals the text, so any edit
                // enables Save.
                boolean enable = !s.toString().equals(originalNote);
                saveView.setEnabled(enable);
                saveView.setAlpha(enable? 1.0f: 0.5f);
            }
        });

        saveView.setAlpha(0.5f);
        saveView.setEnabled(false);
        // Customizing the toolbar of the activity.
        setupToolbar(findViewById(R.id.toolbar), true);
    }

    @Override
    public final void onStart() {
        super.onStart();
    }


    @Override
    public final void onStop() {
        super.onStop();
        // Cleanup runs only on finish, and the field is set to null so no stale task is kept.
        if (isFinishing()) {
            if (asyncTask != null) {
                if (!asyncTask.isFinished() && !asyncTask.isCanceled()) {
                    asyncTask.cancel();
                }
                asyncTask = null;
            }
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_save:
                noteEditText.setCursorVisible(false);
                String noteToUpdate = noteEditText.getText().toString();
                // A new request starts only when none is running; a tap during a running request
                // is ignored.
                if (asyncTask == null || asyncTask.isCanceled() || asyncTask.isFinished()) {
                    // The organisation id is read from EzmUtils' current network info rather than
                    // from the extras.
                    String orgId = EzmUtils.getNetworkIDInfo().getNetworkInfo().getOrgId();
                    PatchDeviceNoteTask task = new PatchDeviceNoteTask(this, handler,
                                    new PatchDeviceNoteResultListener(this, noteToUpdate),
                                    orgId, noteToUpdate);
                    // if panel is show hide it for onResult
                    View view = this.getCurrentFocus();
                    if (view != null) {
                        InputMethodManager imm = (InputMethodManager) this.getSystemService(Context.INPUT_METHOD_SERVICE);
                        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
                    }
                    // Stored so that later taps and onStop can see the running task.
                    asyncTask =  task;
                    setLoading(true);
                }
                break;
            case R.id.btn_cancel:
                finish();
                break;
            // Tapping the editor brings back the cursor that Save hid.
            case R.id.edittext_note:
                noteEditText.setCursorVisible(true);
                break;
        }
    }

    /**
     * Shows the loading cover and disables cancel, save and the editor together.
     */
    public final void setLoading(boolean loading) {
        loadingLayout.setVisibility(loading? View.VISIBLE : View.GONE);
        cancelButton.setEnabled(!loading);
        saveView.setEnabled(!loading);
        noteEditText.setEnabled(!loading);
    }
}
