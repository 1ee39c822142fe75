/*
 * Marks a SplashPageFragment's listener dirty when the external URL text changes while the
 * external option is checked and the URL field has focus, so text set while the field is unfocused
 * does not mark it; a null listener reports nothing.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

public final class CheckedFocusTextWatcher implements TextWatcher {
    public final SplashPageFragment host;

    public CheckedFocusTextWatcher(SplashPageFragment splashPageFragment) {
        this.host = splashPageFragment;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        if (this.host.listener != null && this.host.externalRadio.isChecked() && this.host.externalUrlInput.isFocused()) {
            this.host.listener.setDirty(true);
        }
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
