/*
 * Text watcher that reruns NetworkVlanDialog validation after each edit, like
 * NetworkVlanDialogWatcher, but catches any exception the validation throws, so the edit is not
 * interrupted.
 */
package app.dashboard;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.NetworkVlanDialog;

public final class SafeVlanDialogWatcher implements TextWatcher {
    public final NetworkVlanDialog dialog;

    public SafeVlanDialogWatcher(NetworkVlanDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
        try {
            // An exception stops validation partway through, and the edit goes ahead anyway.
            NetworkVlanDialog.validateInput(dialog);
        } catch(Exception e) {
            // ignore
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }
}
