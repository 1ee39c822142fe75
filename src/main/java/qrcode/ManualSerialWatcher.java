/*
 * Rechecks the manual serial field on each edit by passing the field's full current text to
 * updateNextButton from onTextChanged. The before and after callbacks do nothing.
 */
package qrcode;

import android.text.Editable;
import android.text.TextWatcher;

public final class ManualSerialWatcher implements TextWatcher {
    private final ManualInputFragment manualFragment;

    public ManualSerialWatcher(ManualInputFragment manualFragment) {
        this.manualFragment = manualFragment;
    }

    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    public void onTextChanged(CharSequence s, int start, int before, int count) {
        manualFragment.updateNextButton(s.toString());
    }

    public void afterTextChanged(Editable s) {
    }
}
