/*
 * Treats every change in a verification-code field as a tap on the fragment's container view.
 */
package app.signup;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.Login.VerifyCodeFragment;

public final class ClickOnTextChangeWatcher implements TextWatcher {
    public final VerifyCodeFragment target;

    public ClickOnTextChangeWatcher(VerifyCodeFragment target) {
        this.target = target;
    }

    public void afterTextChanged(Editable editable) {
        // Fires after every edit, deletions included, so clearing a digit also triggers the
        // container's click handler.
        target.container.callOnClick();
    }

    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
