/*
 * Creates a user account from a Facebook or Google sign-in token passed in the intent. onCreate
 * reads the token, account and type extras, picks the provider from type, fills in the logo and
 * message, and defaults the region to the first entry of the regions array. Tapping sign-up starts
 * that provider's user-creation task with the token and chosen country, stores it in asyncTask and
 * switches to the loading state. While asyncTask is non-null, touches and back presses are
 * ignored. Region taps open a picker, and cancel finishes with RESULT_CANCELED.
 */
package com.lorsara.telrotra.Login;

import android.os.Bundle;
import android.os.Handler;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import base.BaseActivity;

import app.tensor.ActionDispatcher;

import com.lorsara.telrotra.R;

import app.binding.SimpleBaseBinding;

import java.util.Arrays;
import java.util.List;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

import app.signup.CreateFacebookUserTask;
import app.signup.CreateGoogleUserTask;
import app.signup.FacebookSignInResultListener;
import app.signup.GoogleSignInResultListener;

public class Activity_CreateAccount_OAuth extends BaseActivity implements View.OnClickListener {
    public static final Handler handler = new Handler();
    public EzmAsyncTask asyncTask = null;
    public String account;
    public String token;
    public String country = "";
    public List<String> regions;
    public EzmUtils.SigninType signinType = null;
    public TextView regionView;
    public Button signupButton;
    public ImageView logoView;
    public ProgressBar progressBar;
    public TextView errorView;
    public boolean errorShown = false;
    public TextView signupInfoView;
    public TextView accountView;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel :
                setResult(RESULT_CANCELED);
                finish();
                return;
            case R.id.btn_signup :
                // Nothing is sent while the country is empty; onCreate sets it to the first entry
                // of the regions array.
                if (this.country.isEmpty()) {
                    return;
                }
                // signinType is set only in onCreate; if it were null, switching on it would throw
                // NullPointerException.
                switch (this.signinType) {
                    case Facebook :
                        // Assigning asyncTask puts the screen in its busy state, so
                        // dispatchTouchEvent and onBackPressed ignore input until it is cleared.
                        // showError(null) then hides an error left from an earlier attempt.
                        this.asyncTask = new CreateFacebookUserTask(handler, new FacebookSignInResultListener(this, this.token), this.token, this.country);
                        setLoadingVisible(true);
                        showError(null);
                        return;
                    case Google :
                        // The Google task takes the country before the token, the reverse of the
                        // Facebook task's argument order.
                        this.asyncTask = new CreateGoogleUserTask(handler, new GoogleSignInResultListener(this, this.token), this.country, this.token);
                        setLoadingVisible(true);
                        showError(null);
                        return;
                    default:
                        return;
                }
            case R.id.iv_menu :
            case R.id.tv_region :
                // The picker lists every region and preselects the one currently shown in
                // regionView.
                new RegionPickerDialog(this, new ActionDispatcher(5, this), this.regions.toArray(new String[0])).showRegion(this.regionView.getText().toString());
                return;
            default:
                return;
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        LayoutInflater layoutInflater = getLayoutInflater();
        setContentView(((SimpleBaseBinding) androidx.databinding.DataBindingUtil.inflate(layoutInflater,
                R.layout.activity_create_account_oauth2, null, false)).getRoot());
        this.progressBar = (ProgressBar) findViewById(R.id.pb_logging);
        this.errorView = (TextView) findViewById(R.id.tv_error);
        this.signupInfoView = (TextView) findViewById(R.id.tv_signup_info);
        this.accountView = (TextView) findViewById(R.id.tv_signup_account);
        ((TextView) findViewById(R.id.textview_terms_of_service)).setMovementMethod(LinkMovementMethod.getInstance());
        Button button = (Button) findViewById(R.id.btn_cancel);
        this.logoView = (ImageView) findViewById(R.id.iv_logo);
        button.setOnClickListener(this);
        this.signupButton = (Button) findViewById(R.id.btn_signup);
        this.signupButton.setOnClickListener(this);
        this.regionView = (TextView) findViewById(R.id.tv_region);
        this.regionView.setOnClickListener(this);
        ((ImageView) findViewById(R.id.iv_menu)).setOnClickListener(this);
        this.token = getIntent().getStringExtra("token");
        this.account = getIntent().getStringExtra("account");
        // The type extra must be present, since equals is called on it. A value matching neither
        // enum name leaves signinType null, and the switch below then throws NullPointerException.
        String stringExtra = getIntent().getStringExtra("type");
        if (stringExtra.equals(EzmUtils.SigninType.Facebook.name())) {
            this.logoView.setImageResource(R.drawable.ic_facebook_color);
            this.signinType = EzmUtils.SigninType.Facebook;
        } else if (stringExtra.equals(EzmUtils.SigninType.Google.name())) {
            this.logoView.setImageResource(R.drawable.ic_google_color);
            this.signinType = EzmUtils.SigninType.Google;
        }
        // The app name is inserted into the appname string, and that text becomes the second
        // argument of SignUpSocialMessage, after the provider name.
        String format = String.format(getString(R.string.appname), new Object[]{getString(R.string.app_name)});
        switch (this.signinType) {
            case Facebook :
                this.signupInfoView.setText(String.format(getString(R.string.SignUpSocialMessage), new Object[]{getString(R.string.Facebook), format}));
                break;
            case Google :
                this.signupInfoView.setText(String.format(getString(R.string.SignUpSocialMessage), new Object[]{getString(R.string.Google), format}));
                break;
            default:
                break;
        }
        // A missing account extra is shown as empty text.
        this.accountView.setText(this.account == null ? "" : this.account);
        this.regions = Arrays.asList(getResources().getStringArray(R.array.regions));
        this.country = this.regions.get(0);
        this.regionView.setText(this.country);
        this.signupButton.setBackground(getResources().getDrawable(R.drawable.corner_create_account_button));
        this.signupButton.setTextColor(getResources().getColor(R.color.white));
        this.signupButton.setEnabled(true);
    }

    /**
     * Shows either the sign-up button or the progress bar, never both: true hides the button
     * (GONE) and shows the bar, and false does the reverse.
     */
    public final void setLoadingVisible(boolean loading) {
        int barVisibility = View.GONE;
        Button button = this.signupButton;
        int buttonVisibility = loading ? View.GONE : View.VISIBLE;
        button.setVisibility(buttonVisibility);
        ProgressBar loadingBar = this.progressBar;
        if (loading) {
            barVisibility = View.VISIBLE;
        }
        loadingBar.setVisibility(barVisibility);
    }

    @Override
    public final boolean dispatchTouchEvent(MotionEvent motionEvent) {
        if (this.asyncTask != null) {
            return true;
        }
        return super.dispatchTouchEvent(motionEvent);
    }

    @Override
    public final void onBackPressed() {
        if (this.asyncTask != null) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public final void onStop() {
        super.onStop();
        if (!isFinishing()) {
            return;
        }
        // When finishing, a task not yet cancelled is cancelled, and pending handler messages are
        // then removed.
        if (this.asyncTask != null && !this.asyncTask.isCanceled()) {
            this.asyncTask.cancel();
        }
        handler.removeCallbacksAndMessages(null);
    }

    /**
     * null hides the error view, but only if an error was shown before. An empty string changes
     * nothing, and any other text is shown. errorShown is never reset, so every later null call
     * sets the view to GONE.
     */
    public final void showError(String message) {
        if (message == null) {
            if (this.errorShown) {
                this.errorView.setVisibility(View.GONE);
            }
        } else if (!message.isEmpty()) {
            this.errorShown = true;
            this.errorView.setVisibility(View.VISIBLE);
            this.errorView.setText(message);
        }
    }
}
