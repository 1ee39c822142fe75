/*
 * Keeps a password dialog's change button in step with the typed text: after every edit the whole
 * text is checked by the dialog's static validity rule, and the button is enabled or disabled and
 * recoloured to match.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.R;

public final class PasswordInputWatcher implements TextWatcher {
    public final PasswordDialog owner;

    public PasswordInputWatcher(PasswordDialog owner) {
        this.owner = owner;
    }

    @Override
    public void afterTextChanged(Editable s) {
        String password = s.toString();
        boolean isValid = PasswordDialog.isValidPassword(password);
        // This runs after each edit, so the owner's changeButton and dialog must already exist
        // when the watcher is attached.
        owner.changeButton.setEnabled(isValid);
        if (isValid) {
            owner.changeButton.setTextColor(androidx.core.content.ContextCompat.getColor(owner.dialog.getContext(), R.color.textColorAction));
        } else {
            owner.changeButton.setTextColor(androidx.core.content.ContextCompat.getColor(owner.dialog.getContext(), R.color.textColorAction_disable));
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }
}
