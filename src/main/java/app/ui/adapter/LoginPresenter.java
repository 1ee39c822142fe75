/*
 * Drives a form's controls from a FormBinding. It keeps the field values and flags, turns the
 * submit button on and off, shows or clears an error line, swaps the button for a progress bar and
 * opens a region picker. The constructor selects the first option as the region and starts with
 * the button disabled. Later calls touch only the views captured there.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;

import java.util.List;

import my.util.EzmUtils;

import app.binding.FormBinding;
import app.listeners2.ClickRouter;
import app.network.ClickHandler;
import app.tensor.ActionDispatcher;
import base.BaseActivity;
import app.base.BasePresenter;
import com.lorsara.telrotra.Login.RegionPickerDialog;

public final class LoginPresenter extends BasePresenter {

    public String firstName = "";
    public String lastName = "";
    public String password = "";
    public String confirmPassword = "";
    /**
     * Starts true, so the constructor's setSubmitEnabled(false) differs from it and really
     * disables the button.
     */
    public boolean enabled = true;
    public boolean busy = false;
    public boolean dirty = false;
    /**
     * Mirrors whether errorView is visible; only showError changes it.
     */
    public boolean errorShown = false;
    public String selectedRegion = "";
    public String company = "";
    public TextView accountView;
    public TextView errorView;
    public TextInputEditText usernameInput;
    public TextInputEditText passwordInput;
    public TextInputLayout siteLayout;
    public TextInputLayout passwordLayout;
    public Button loginButton;
    public ProgressBar progressBar;
    public LoginCallback callback;
    public List<String> options;
    public Activity activity;

    public LoginPresenter(BaseActivity activity, FormBinding form, List<String> options, LoginCallback callback) {
        this.accountView = form.messageText;
        this.errorView = form.hintText;
        this.usernameInput = form.inputFour;
        this.passwordInput = form.inputFive;
        this.options = options;
        this.progressBar = form.progressBar;
        this.loginButton = form.secondaryButton;
        this.callback = callback;
        this.activity = activity;
        // options must be non-empty, because get(0) throws on an empty list. Its first entry
        // becomes both the stored region and accountView's text.
        selectedRegion = options.get(0);
        accountView.setText(selectedRegion);

        siteLayout = form.layoutOne;
        passwordLayout = form.layoutTwo;

        siteLayout.setEndIconOnClickListener(new ClickRouter(17, this));
        passwordLayout.setEndIconOnClickListener(new ClickHandler(14, this));
        setSubmitEnabled(false);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    public final void setSubmitEnabled(boolean enabled) {
        // Every call clears the error, even when the enabled state is unchanged. The button itself
        // is touched only on a change, and it is dimmed to half alpha when disabled.
        showError(null);
        if (enabled != this.enabled) {
            this.enabled = enabled;
            loginButton.setEnabled(enabled);
            loginButton.setAlpha(enabled ? 1 : 0.5f);
        }
    }

    public final void login() {
        EzmUtils.hideKeypad(activity);

        // The picker receives every option as an array and shows accountView's current text as the
        // region. It reports back through an ActionDispatcher built with this presenter.
        RegionPickerDialog d = new RegionPickerDialog(activity, new ActionDispatcher(15, this), options.toArray(new String[]{}));
        d.showRegion(accountView.getText().toString());

        if (errorShown)
            showError(null);
    }

    /**
     * null hides the error line and clears errorShown; any other text, even an empty one, shows
     * it.
     */
    public final void showError(String msgError) {
        if (msgError == null) {
            errorView.setVisibility(View.GONE);
            this.errorShown = false;
        } else {
            this.errorShown = true;
            errorView.setVisibility(View.VISIBLE);
            errorView.setText(msgError);
        }
    }

    public final void showProgress(boolean show) {
        // Exactly one of the button and the progress bar is visible after each call.
        if (show) {
            loginButton.setVisibility(View.GONE);
            progressBar.setVisibility(View.VISIBLE);
        } else {
            loginButton.setVisibility(View.VISIBLE);
            progressBar.setVisibility(View.GONE);
        }
    }

    public final boolean isFormValid() {
        // True only when all five required fields are non-empty; company may be left empty.
        return !(password.isEmpty() || confirmPassword.isEmpty() || firstName.isEmpty() || lastName.isEmpty() || selectedRegion.isEmpty());
    }

    public interface LoginCallback {

    }
}
