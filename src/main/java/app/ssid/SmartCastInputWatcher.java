/*
 * Text watcher attached to both the name and MAC fields of the SmartCast manual fragment. Every
 * change calls the fragment's onConfirm, which recomputes whether the entry is valid and reports
 * it to the dialog's enabled listener.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

public final class SmartCastInputWatcher implements TextWatcher {
    public final SmartCastManualFragment fragment;

    public SmartCastInputWatcher(SmartCastManualFragment fragment) {
        this.fragment = fragment;
    }


    @Override
    public void afterTextChanged(Editable editable) {

    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start,
                                  int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start,
                              int before, int count) {
        fragment.onConfirm();
    }
}
