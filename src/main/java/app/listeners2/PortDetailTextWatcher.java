/*
 * Calls the dialog's validateInput from onTextChanged while vlanNameInput has focus. The other two
 * TextWatcher callbacks do nothing.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.switchdetail.VlanEditDialog;

public final class PortDetailTextWatcher implements TextWatcher {
    public final VlanEditDialog dialog;

    public PortDetailTextWatcher(VlanEditDialog dialog) {
        this.dialog = dialog;
    }

    public final void afterTextChanged(Editable editable) {
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
        // Runs during onTextChanged, before afterTextChanged, and swallows any exception, so
        // validation errors never reach the text input code that invoked the watcher.
        try {
            if (this.dialog.vlanNameInput.isFocused()) {
                this.dialog.validateInput();
            }
        } catch (Exception unused) {
        }
    }
}
