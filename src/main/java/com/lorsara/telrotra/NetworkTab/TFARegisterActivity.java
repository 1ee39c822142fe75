/*
 * Shows one of two views: one displays a code with save and next actions, the other takes a code
 * typed across six single inputs with paste, edit, cancel and verify actions. onCreate binds every
 * view to a public field, then hands this activity to each listener it creates. It collects the
 * six inputs into codeInputs so that one shared touch listener, one text watcher and one key
 * listener can be attached to each input. Intent extras decide which view starts visible.
 * setLoading shows an overlay and blocks touches while work is pending.
 */
package com.lorsara.telrotra.NetworkTab;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.lorsara.telrotra.R;

import base.BaseActivity;

import app.clicks.ClickDispatcher;

import app.signup.ClickHandler;
import app.signup.MultiKeyListener;
import app.signup.MultiTouchListener;

import app.telrotra.ui.TfaCodeWatcher;
import app.telrotra.ui.TfaRegisterClickListener;
import app.telrotra.ui.TfaRegisterFocusListener;

public class TFARegisterActivity extends BaseActivity {
    /**
     * A Handler built without a Looper binds to the looper of the thread that creates the
     * activity.
     */
    public Handler handler = new Handler();

    public LinearLayout viewCodeLayout;
    public TextView codeText, saveText;
    public ConstraintLayout backLayout;
    public Button nextButton;

    public LinearLayout confirmLayout;
    public Button verifyButton;
    public ConstraintLayout cancelLayout, editLayout;
    public EditText firstDigitInput, secondDigitInput, thirdDigitInput,
            fourthDigitInput, fifthDigitInput, sixthDigitInput;
    public TextView errorText, pasteText;
    public ConstraintLayout loadingLayout;

    /**
     * Index order matches the on-screen order of the inputs, first to sixth, so position i is the
     * i-th character of the code.
     */
    public EditText[] codeInputs;

    public static final int DEFAULT_VALUE = 0;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        setContentView(R.layout.activity_tfa_register);

        this.viewCodeLayout = findViewById(R.id.ll_view_code);
        this.backLayout = findViewById(R.id.cl_back);
        this.codeText = findViewById(R.id.tv_code);
        this.saveText = findViewById(R.id.tv_save);
        this.nextButton = findViewById(R.id.btn_next);

        this.confirmLayout = findViewById(R.id.ll_view_confirm);
        this.cancelLayout = findViewById(R.id.cl_cancel);
        this.editLayout = findViewById(R.id.cl_edit);
        this.firstDigitInput = findViewById(R.id.et_1);
        this.secondDigitInput = findViewById(R.id.et_2);
        this.thirdDigitInput = findViewById(R.id.et_3);
        this.fourthDigitInput = findViewById(R.id.et_4);
        this.fifthDigitInput = findViewById(R.id.et_5);
        this.sixthDigitInput = findViewById(R.id.et_6);
        // Built only after all six findViewById calls, since building it earlier would store null
        // references.
        this. codeInputs = new EditText[] {
            firstDigitInput,
                secondDigitInput,
                thirdDigitInput,
                fourthDigitInput,
                fifthDigitInput,
                sixthDigitInput
        };
        this.pasteText = findViewById(R.id.tv_paste);
        this.errorText = findViewById(R.id.tv_error);
        this.verifyButton = findViewById(R.id.btn_verify);
        this.loadingLayout = findViewById(R.id.cl_loading);

        TextView descriptionText = findViewById(R.id.tv_description);
        // The app name is formatted into its own template first, and that result fills both
        // placeholders of the description.
        String appName = String.format(getString(R.string.appname), getString(R.string.app_name));
        descriptionText.setText(String.format(getString(R.string.TFAManuallyMessage), appName, appName));

        // One listener class serves back and paste, told apart by the second argument, 0 or 1;
        // cancel and edit share the focus listener the same way.
        this.backLayout.setOnClickListener(new TfaRegisterClickListener(this, 0));
        this.cancelLayout.setOnClickListener(new TfaRegisterFocusListener(this, 0));
        // Fully qualified because the imported ClickHandler is the one from app.signup, a
        // different class with the same simple name.
        this.saveText.setOnClickListener(new app.clicks.ClickHandler(11, this));
        this.nextButton.setOnClickListener(new ClickHandler(8, this));

        this.verifyButton.setOnClickListener(new ClickDispatcher(8, this));
        this.pasteText.setOnClickListener(new TfaRegisterClickListener(this, 1));
        this.editLayout.setOnClickListener(new TfaRegisterFocusListener(this, 1));

        // A single instance is shared by all six inputs rather than one per input.
        MultiTouchListener touchListener = new MultiTouchListener(1, this);
        for (EditText input : codeInputs) {
            input.setOnTouchListener(touchListener);
        }

        TfaCodeWatcher watcher = new TfaCodeWatcher(this);
        for (EditText input : codeInputs) {
            input.addTextChangedListener(watcher);
        }

        MultiKeyListener listener = new MultiKeyListener(1, this);
        for (EditText input : codeInputs) {
            input.setOnKeyListener(listener);
        }

        // Without PARAMS_IS_MANUALLY the flag defaults to false, so the confirm view is shown.
        Intent intent = getIntent();
        boolean isManually = intent.getBooleanExtra("PARAMS_IS_MANUALLY", false);
        if (isManually) {
            String code = intent.getStringExtra("PARAMS_MANUALLY_CODE");
            this.codeText.setText(code);
            // Runs the save action programmatically, and only after codeText holds the passed
            // code, so that action sees the filled text.
            this.saveText.callOnClick();
        }

        // Manual entry shows the code view; otherwise the confirm view is shown.
        (isManually ? this.viewCodeLayout : this.confirmLayout).setVisibility(View.VISIBLE);
        (isManually ? this.confirmLayout : this.viewCodeLayout).setVisibility(View.INVISIBLE);
    }

    @Override
    public final void onResume() {
        super.onResume();
    }

    /**
     * The touch block lasts until this is called with false; if that call never comes, the window
     * ignores all touches.
     */
    public final void setLoading(boolean isLoading) {
        if (isLoading) {
            this.loadingLayout.setVisibility(View.VISIBLE);
            // Block touches while loading.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE,
                    WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            this.loadingLayout.setVisibility(View.INVISIBLE);
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
