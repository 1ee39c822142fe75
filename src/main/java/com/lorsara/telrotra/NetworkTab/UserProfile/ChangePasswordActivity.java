/*
 * Validates a password-change form against credentials held by a still-open login screen, then
 * starts a change task. Three text watchers copy the fields into string fields and enable the save
 * button only while all three are non-empty. On save, onClick checks that the old password matches
 * the saved secret, that the new password equals the confirmation and that it has at least 8
 * characters, and shows one error on the first failing field. The static handler and the running
 * task are shared with onStop, which cancels the task and clears the handler when the screen is
 * finishing.
 */
package com.lorsara.telrotra.NetworkTab.UserProfile;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.UiTaskRunnable;
import androidx.constraintlayout.widget.ConstraintLayout;

import base.BaseActivity;
import app.profile.tasks.ChangePasswordResultListener;
import app.profile.tasks.ChangePasswordTask;
import app.signup.ClickRouter;
import app.util.ClickHandler;

import com.google.android.material.textfield.TextInputLayout;
import com.lorsara.telrotra.Login.Activity_Login;
import com.lorsara.telrotra.R;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

import popup.KeyboardHideTask;

public class ChangePasswordActivity extends BaseActivity implements View.OnClickListener  {
    /**
     * Static, so it is shared by every instance of this screen; onStop clears all of its pending
     * callbacks and messages when the screen finishes.
     */
    public static Handler handler = new Handler();

    /**
     * Copies of the three fields, kept current by the text watchers; starting empty keeps the save
     * button disabled until all three have text.
     */
    public String oldPassword = "";
    public String newPassword = "";
    public String confirmPassword = "";
    public boolean pendingFlagM = false;
    public boolean pendingFlagN = false;
    public boolean confirmPasswordVisible = false;
    /**
     * Most recent change task, kept so a second tap is ignored while it runs and so onStop can
     * cancel it.
     */
    public EzmAsyncTask passwordTask = null;

    public TextView saveButton;
    public EditText oldPassEdit;
    public EditText newPassEdit;
    public EditText confirmPassEdit;
    public TextInputLayout oldPassLayout;
    public TextInputLayout newPassLayout;
    public TextInputLayout confirmPassLayout;
    public ConstraintLayout loadingLayout;
    /**
     * first is the account name and second the secret from the login view model; null when no
     * usable account login was found in onCreate.
     */
    public Pair<String, String> savedCredentials;

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_save:
                EzmUtils.hideKeyboard(this, saveButton);
                // With no saved credentials there is nothing to check the old password against, so
                // the tap only hides the keyboard.
                if (savedCredentials != null) {

                    // All three errors are cleared first so that only the current failure is
                    // shown.
                    oldPassLayout.setError(null);
                    confirmPassLayout.setError(null);
                    newPassLayout.setError(null);
                    boolean isWrong = false;
                    // The mismatch message serves both the wrong-old-password and the confirmation
                    // cases; only the length check replaces it.
                    int errorId = R.string.PasswordnorMatchMessage;
                    TextInputLayout errorLayout = oldPassLayout;
                    // The checks run in order and the first failure wins. Example: new "abc12345"
                    // with confirmation "abc1234" puts the mismatch message on the confirmation
                    // field, while new "abc" with confirmation "abc" passes that check and fails
                    // the length check, since 3 < 8.
                    if (!oldPassword.equals(savedCredentials.second)) {
                        errorLayout = oldPassLayout;
                        isWrong = true;
                    } else if (!newPassword.equals(confirmPassword)) {
                        isWrong = true;
                        errorLayout = confirmPassLayout;
                    } else if (newPassword.length() < 8) {
                        isWrong = true;
                        errorId = R.string.PasswordInvalidMessage;
                        errorLayout = newPassLayout;
                    }
                    if (isWrong) {
                        errorLayout.setError(getString(errorId));
                        return;
                    }
                    String pass = newPassword;
                    // Blocks double submission: a new task is created only when none exists or the
                    // last one has finished or been cancelled.
                    if (passwordTask != null && !passwordTask.isFinished() && !passwordTask.isCanceled())
                        return;

                    passwordTask = new ChangePasswordTask(this, handler, new ChangePasswordResultListener(this), pass);
                    // Disables the inputs and the save button and shows the overlay while the task
                    // is pending.
                    setLoading(true);

                }
                break;
            default:
                break;
        }
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
        setContentView(R.layout.activity_user_password_change);
        TextView errors = findViewById(R.id.tv_errors);
        saveButton = findViewById(R.id.tv_save);
        saveButton.setOnClickListener(this);
        ImageView backButton = findViewById(R.id.iv_back);
        backButton.setOnClickListener(this);

        oldPassLayout = findViewById(R.id.input_layout_old_pass);
        oldPassLayout.setEndIconOnClickListener(new ClickHandler(12, this));
        
        newPassLayout = findViewById(R.id.input_layout_new_pass);
        newPassLayout.setEndIconOnClickListener(new ClickRouter(12, this));
        confirmPassLayout = findViewById(R.id.input_layout_new_pass2);
        confirmPassLayout.setEndIconOnClickListener(new app.clicks.ClickHandler(12, this));
        
        oldPassEdit = findViewById(R.id.et_old_pass);
        newPassEdit = findViewById(R.id.et_new_pass);
        confirmPassEdit = findViewById(R.id.et_new_pass2);
        oldPassEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
            }
            @Override
            public final void onTextChanged(CharSequence text, int start, int before, int count) {
            }
            @Override
            public final void afterTextChanged(Editable text) {
                // Each watcher updates its own copy and then recomputes the button state from all
                // three, so the order in which fields are filled does not matter.
                oldPassword = text.toString();
                updateSaveButton(!oldPassword.isEmpty() && !newPassword.isEmpty() && !confirmPassword.isEmpty());
            }
        });
        newPassEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }
            @Override
            public final void onTextChanged(CharSequence text, int start, int before, int count) {
            }
            @Override
            public final void afterTextChanged(Editable text) {
                newPassword = text.toString();
                updateSaveButton(!oldPassword.isEmpty() && !newPassword.isEmpty() && !confirmPassword.isEmpty());
            }
        });
        confirmPassEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public final void beforeTextChanged(CharSequence text, int start, int count, int after) {

            }
            @Override
            public final void onTextChanged(CharSequence text, int start, int before, int count) {
            }
            @Override
            public final void afterTextChanged(Editable text) {
                confirmPassword = text.toString();
                updateSaveButton(!oldPassword.isEmpty() && !newPassword.isEmpty() && !confirmPassword.isEmpty());
            }
        });

        // Credentials are only known while an account login screen is still alive
        Activity_Login context2 = Activity_Login.instance == null ? null : Activity_Login.instance.get();
        loadingLayout = findViewById(R.id.cl_loading);
        // Credentials are taken only from a login screen that is neither finishing nor destroyed
        // and only for account sign-in; in every other case savedCredentials stays null and save
        // performs no check.
        if(context2 != null && !context2.isFinishing() && !context2.isDestroyed() && EzmUtils.getSigninType() == EzmUtils.SigninType.Account) {
            savedCredentials = new Pair<>(context2.viewModel.accountName, context2.viewModel.accountSecret);
        } else {
            savedCredentials = null;
        }
        setupToolbar(findViewById(R.id.padding_topview), false);
        // Posting to the back button defers the runnable until after layout. It picks
        // UiTaskRunnable(11) only when both the name and the secret are non-empty, and
        // KeyboardHideTask(9) otherwise.
        backButton.post(savedCredentials != null && !savedCredentials.first.isEmpty() && !savedCredentials.second.isEmpty() ? new UiTaskRunnable(11, this) : new KeyboardHideTask(9, this));
    }
    @Override
    public final void onStop() {
        super.onStop();
        // Cleanup runs only when finishing, so a task keeps running while the screen is merely in
        // the background.
        if(isFinishing()){
            if(passwordTask != null && !passwordTask.isFinished() && !passwordTask.isCanceled()){
                passwordTask.cancel();
            }
            handler.removeCallbacksAndMessages(null);
        }
    }
    
    /**
     * The parameter is the enabled state. The button is always made visible, and it is drawn at
     * alpha 1.0 when enabled and 0.5 when disabled.
     */
    public final void updateSaveButton(boolean progress) {
        saveButton.setVisibility(View.VISIBLE);
        saveButton.setEnabled(progress);
        saveButton.setAlpha((float) (progress ? 1.0 : 0.5));
    }
    
    /**
     * true disables the save button and all three fields and shows the overlay; false reverses
     * this and hides the overlay with GONE.
     */
    public final void setLoading(boolean loadingSwitch) {
        saveButton.setEnabled(!loadingSwitch);
        oldPassEdit.setEnabled(!loadingSwitch);
        newPassEdit.setEnabled(!loadingSwitch);
        confirmPassEdit.setEnabled(!loadingSwitch);
        loadingLayout.setVisibility(loadingSwitch ? ConstraintLayout.VISIBLE : ConstraintLayout.GONE);
    }
}
