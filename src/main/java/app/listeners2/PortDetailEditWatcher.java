/*
 * Re-runs the dialog's validateInput after each edit, but only while the dialog's vlanIdInput
 * field has focus.
 */
package app.listeners2;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.switchdetail.VlanEditDialog;

public final class PortDetailEditWatcher implements TextWatcher {
    public final VlanEditDialog dialog;

    public PortDetailEditWatcher(VlanEditDialog vlanEditDialog) {
        this.dialog = vlanEditDialog;
    }

    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    public final void afterTextChanged(Editable editable) {
        // Any exception from the focus check or from validation is swallowed, so the typed text
        // stays as entered and nothing is reported to the user.
        try {
            if (this.dialog.vlanIdInput.isFocused()) {
                this.dialog.validateInput();
            }
        } catch (Exception unused) {
        }
    }
}
