/*
 * Text watcher on the SSID detail form that copies the typed text into the view model's passphrase
 * and marks the screen as changed.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.FormViews;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailActivity;

public final class SsidFieldTextWatcher implements TextWatcher {

    public final SSIDDetailActivity activity;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence text, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence text, int start, int before, int count) {
        FormViews formViews = this.activity.binding;
        // Only edits made by the user, not programmatic updates
        if (formViews.emailInput.hasFocus()) {
            // String.valueOf turns a null CharSequence into the text "null" instead of throwing;
            // markUpdated runs after the view model already holds the new value.
            this.activity.getViewModel().setPassphrase(String.valueOf(text));
            this.activity.markUpdated();
        }
    }

    public SsidFieldTextWatcher(SSIDDetailActivity activity) {
        this.activity = activity;
    }
}
