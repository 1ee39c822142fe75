/*
 * Screen with pass-code actions: cancel, back, close, generate and copy. onCreate binds the views
 * and routes every click to onClick. Close shows a touch-blocking loading overlay and starts a
 * status task with a listener. Generate opens an expiry dialog, and copy puts passCode on the
 * clipboard. The status task and the static handler are released in onStop when the screen
 * finishes.
 */
package com.lorsara.telrotra.NetworkTab.UserProfile;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;
import app.callbacks.RefreshListener;
import app.dialogs.PassCodeExpireDialog;
import app.profile.tasks.PassCodeStatusListener;
import app.profile.tasks.PassCodeStatusTask;

import com.lorsara.telrotra.R;

import my.util.EzmAsyncTask;

public class PassCodeActivity extends BaseActivity implements View.OnClickListener {
    public static Handler handler = new Handler();
    /**
     * Holds the close action's status task so onStop can cancel it if it is still running.
     */
    public EzmAsyncTask passCodeTask = null;

    /**
     * The copy action reads this field, not the text shown in passCodeText.
     */
    public String passCode = "";

    public ConstraintLayout backLayout;
    public ConstraintLayout cancelLayout;
    public LinearLayout passCodeLayout;
    public TextView passCodeText;
    public TextView expireText;
    public Button generateButton;
    public ConstraintLayout closeLayout;
    public ConstraintLayout loadingLayout;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cl_cancel:
                onBackPressed();
                break;
            case R.id.cl_close:
                // Loading is shown before the task is created, so further taps are blocked while
                // the task is pending.
                setLoading(true);
                PassCodeStatusListener taskListener = new PassCodeStatusListener(this);
                PassCodeStatusTask task = new PassCodeStatusTask(handler, taskListener);
                passCodeTask = task;
                break;
            case R.id.cl_back:
                onBackPressed();
                break;
            case R.id.btn_generate:
                new PassCodeExpireDialog(this, new RefreshListener(7, this)).dialog.show();
                break;
            case R.id.tv_copy:
                ClipboardManager clipboard = (ClipboardManager) this.getSystemService(Context.CLIPBOARD_SERVICE);
                // The clip label is the app name; the content is passCode.
                ClipData clip = ClipData.newPlainText(this.getString(R.string.app_name), this.passCode);
                clipboard.setPrimaryClip(clip);
                break;
        }
    }

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_user_profile_passcode);
        setupToolbar(findViewById(R.id.layout_title), true);

        cancelLayout = findViewById(R.id.cl_cancel);
        backLayout = findViewById(R.id.cl_back);
        closeLayout = findViewById(R.id.cl_close);
        generateButton = findViewById(R.id.btn_generate);
        passCodeLayout = findViewById(R.id.layout_pass_code);
        TextView copyText = findViewById(R.id.tv_copy);
        passCodeText = findViewById(R.id.tv_pass_code);
        expireText = findViewById(R.id.tv_expire);
        loadingLayout = findViewById(R.id.cl_loading);

        cancelLayout.setOnClickListener(this);
        backLayout.setOnClickListener(this);
        closeLayout.setOnClickListener(this);
        generateButton.setOnClickListener(this);

        // copyText is kept only as a local, because its listener is the only thing it needs.
        copyText.setOnClickListener(this);
    }
    @Override
    public final void onStop() {
        super.onStop();
        if (isFinishing()) {
            // Cancellation happens only when finishing, and only for a task that has neither
            // finished nor already been cancelled.
            if (passCodeTask != null && !passCodeTask.isFinished() && !passCodeTask.isCanceled()) {
                passCodeTask.cancel();
            }
            handler.removeCallbacksAndMessages(null);
        }
    }
    
    public final void setLoading(boolean needLoading) {
        if (needLoading){
            loadingLayout.setVisibility(View.VISIBLE);
            // FLAG_NOT_TOUCHABLE makes the window ignore all touches, so every control is blocked
            // while loading. INVISIBLE on the false path keeps the overlay's space in the layout.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
        else {
            loadingLayout.setVisibility(View.INVISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
