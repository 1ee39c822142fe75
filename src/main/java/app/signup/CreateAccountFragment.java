/*
 * Runs the create-account screen. onCreateView inflates the layout, keeps the email field, error
 * label and register button in fields, wires every button to onClick, and sets the register
 * button's initial state, so it must run before onClick or updateRegisterButton. The social
 * buttons and the log-in link close the host activity with a result. Register strips a
 * login-target suffix from the typed text and validates the rest. A valid address starts a
 * CreateAccountTask that shares this fragment's handler; an invalid one shows an inline error.
 */
package app.signup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorsara.telrotra.Login.Activity_CreateAccount;
import com.lorsara.telrotra.R;

import base.BaseFragment;
import androidx.core.content.ContextCompat;
import my.util.EzmConfigs.LoginTarget;
import my.util.EzmUtils;

public class CreateAccountFragment extends BaseFragment<Activity_CreateAccount> implements View.OnClickListener {
    public static final int DEFAULT_STATE = 0;
    public TextView invalidEmailText;
    public EditText emailInput;
    public Button registerButton;
    /**
     * Every CreateAccountTask gets this same handler. It is built along with the fragment, so it
     * is bound to the Looper of the thread that constructs it.
     */
    public Handler handler = new Handler();

    @Override // android.view.View.OnClickListener
    public void onClick(View view) {
        // Views whose ids are not listed reach the default branch and do nothing.
        switch (view.getId()) {
            case R.id.btn_account_signin:
                Activity activity = getHostActivity();
                // The log-in link returns the launching intent unchanged with RESULT_CANCELED. The
                // social buttons return RESULT_OK, so the caller can tell these outcomes apart.
                activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
                activity.finish();
                return;
            case R.id.btn_facebook:
                Activity activity2 = getHostActivity();
                Intent intent = activity2.getIntent();
                // The enum constant's name goes under the "type" extra of the intent the activity
                // was started with. That same intent is returned as the result, so the caller
                // reads the chosen provider from it.
                intent.putExtra("type", EzmUtils.SigninType.Facebook.name());
                activity2.setResult(Activity.RESULT_OK, intent);
                activity2.finish();
                return;
            case R.id.btn_google:
                Activity activity3 = getHostActivity();
                Intent intent2 = activity3.getIntent();
                intent2.putExtra("type", EzmUtils.SigninType.Google.name());
                activity3.setResult(Activity.RESULT_OK, intent2);
                activity3.finish();
                return;
            case R.id.btn_register:
                // The keypad is hidden and any earlier error is cleared before validating, so an
                // old message does not stay visible next to a new attempt.
                EzmUtils.hideKeypad(getHostActivity());
                this.invalidEmailText.setVisibility(View.GONE);
                String input = this.emailInput.getEditableText().toString();
                // The target is detected from the raw input, and its suffix is removed before
                // validation. Both the check and the request therefore use the bare address.
                LoginTarget loginTarget = LoginTarget.getLoginTarget(input);
                String email = LoginTarget.removeSuffix(input, loginTarget);
                if (EzmUtils.isValidEmail(email)) {
                    // The task gets the stripped email and the target, and the listener gets the
                    // same email for handling the result.
                    new CreateAccountTask(this, this.handler, new EmailAvailabilityListener(this, email), loginTarget, email);
                    return;
                } else {
                    // No task is created for an invalid address; only the localized error is
                    // shown.
                    this.invalidEmailText.setText(requireContext().getString(R.string.login_create_register_invalid));
                    this.invalidEmailText.setVisibility(View.VISIBLE);
                    return;
                }
            default:
                return;
        }
    }

    @Override // androidx.fragment.app.Fragment
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // attachToRoot is false because the fragment returns the view and the framework attaches
        // it.
        View inflate = layoutInflater.inflate(R.layout.activity_create_account1, viewGroup, false);
        this.emailInput = (EditText) inflate.findViewById(R.id.et_mail);
        this.invalidEmailText = (TextView) inflate.findViewById(R.id.tv_invalid_email);
        this.registerButton = (Button) inflate.findViewById(R.id.btn_register);
        this.emailInput.addTextChangedListener(new EmailTextWatcher(this));
        this.registerButton.setOnClickListener(this);
        inflate.findViewById(R.id.btn_facebook).setOnClickListener(this);
        inflate.findViewById(R.id.btn_account_signin).setOnClickListener(this);
        ((RelativeLayout) inflate.findViewById(R.id.btn_google)).setOnClickListener(this);
        ((TextView) inflate.findViewById(R.id.textview_terms_of_service)).setMovementMethod(LinkMovementMethod.getInstance());
        // An UnderlineSpan from 0 to the string's length underlines the whole log-in label.
        SpannableString spannableString = new SpannableString(getString(R.string.Log_in));
        spannableString.setSpan(new UnderlineSpan(), 0, spannableString.length(), 0);
        ((Button) inflate.findViewById(R.id.btn_account_signin)).setText(spannableString);
        // This call relies on the fields assigned above, so it has to stay after them.
        updateRegisterButton();
        return inflate;
    }

    /**
     * The enabled state depends only on whether the trimmed text is empty. For example, "   "
     * trims to "", so the button is disabled with the dimmed background, 60%-alpha white text and
     * 0.5 view alpha. "a" enables it with the normal background and full opacity.
     */
    public final void updateRegisterButton() {
        boolean z = false;
        if (this.emailInput.getEditableText().toString().trim().isEmpty()) {
            Button button = this.registerButton;
            Context requireContext = requireContext();
            Object obj = androidx.core.content.ContextCompat.class;
            button.setBackground(ContextCompat.getDrawable(requireContext, R.drawable.corner_create_account_button_disabled));
            this.registerButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.white_60alpha));
            this.registerButton.setAlpha(0.5f);
        } else {
            Button button2 = this.registerButton;
            Context requireContext2 = requireContext();
            Object obj2 = androidx.core.content.ContextCompat.class;
            button2.setBackground(ContextCompat.getDrawable(requireContext2, R.drawable.corner_create_account_button));
            this.registerButton.setTextColor(ContextCompat.getColor(requireContext(), R.color.textColorButton));
            this.registerButton.setAlpha(1.0f);
            z = true;
        }
        // The single flag z carries the decision from either branch, so enabling always matches
        // the styling applied.
        this.registerButton.setEnabled(z);
    }
}
