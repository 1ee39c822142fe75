/*
 * Re-checks the create-account fragment's register button after each edit to the email field. The
 * before and during callbacks are empty, so the check runs once per change, on the final text.
 */
package app.signup;

import android.text.Editable;
import android.text.TextWatcher;

public final class EmailTextWatcher implements TextWatcher {

    public final CreateAccountFragment mFragment;

    public EmailTextWatcher(CreateAccountFragment fragment) {
        super();
        this.mFragment = fragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        mFragment.updateRegisterButton();
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
