/*
 * Enables the security dialog's change button only while the password field's text differs from
 * the dialog's stored password, and rechecks after every edit.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

public final class DirtyTextWatcher implements TextWatcher {

    public final SecurityDialog holder;

    @Override
    public final void afterTextChanged(Editable editable) {
        SecurityDialog securityDialog = this.holder;

        // Compares the whole current field text, not just the edited range, so typing a character
        // and then deleting it makes equals true again and disables the button.
        boolean equals = securityDialog.password.equals(securityDialog.passwordField.getEditableText().toString());
        this.holder.updateChangeButton(!equals);
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }

    public DirtyTextWatcher(SecurityDialog securityDialog) {
        this.holder = securityDialog;
    }

}
