/*
 * Enables the forgot-password dialog's confirm button only while its email field holds a
 * well-formed address, rechecking after every edit.
 */
package app.dialogs;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Patterns;

import my.util.EzmConfigs;

public final class EmailTextWatcher implements TextWatcher {
    public final ForgotPasswordDialog dialog;

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        ForgotPasswordDialog forgotPasswordDialog = this.dialog;
        // The text is read from the dialog's field rather than the editable argument, and
        // surrounding spaces are trimmed.
        String input = forgotPasswordDialog.emailField.getEditableText().toString().trim();
        // The login-target suffix that EzmConfigs.LoginTarget detects in the input is stripped
        // first, so only the remaining address is matched against Patterns.EMAIL_ADDRESS.
        String address = EzmConfigs.LoginTarget.removeSuffix(input, EzmConfigs.LoginTarget.getLoginTarget(input));
        boolean matches = Patterns.EMAIL_ADDRESS.matcher(address).matches();
        forgotPasswordDialog.positiveButton.setEnabled(matches);
        // A disabled button is drawn at half opacity, an enabled one fully opaque.
        forgotPasswordDialog.positiveButton.setAlpha(matches ? 1.0f : 0.5f);
    }

    public EmailTextWatcher(ForgotPasswordDialog forgotPasswordDialog) {
        this.dialog = forgotPasswordDialog;
    }
}
