/*
 * Text watcher that reruns NetworkVlanDialog's input validation after every edit to the field it
 * is attached to. The before-change and on-change callbacks do nothing, so validation always sees
 * the finished text.
 */
package app.dashboard;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.NetworkVlanDialog;

public final class NetworkVlanDialogWatcher implements TextWatcher {
    public final NetworkVlanDialog dialog;

    public NetworkVlanDialogWatcher(NetworkVlanDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void afterTextChanged(Editable s) {
        NetworkVlanDialog.validateInput(dialog);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after){

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count){

    }
}
