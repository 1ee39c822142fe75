/*
 * Checks the client option dialog's MAC and VLAN fields after every edit, writes the accepted
 * values to that dialog, and enables or dims its positive button. One instance listens on both
 * fields, so a change to either re-reads both. The port label is not checked here.
 */
package app.net.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.ranges.IntRange;

public final class ClientInputWatcher implements TextWatcher {
    public final EditText etMac;
    public final EditText etVlan;
    public final ClientOptionDialog dialog;

    public ClientInputWatcher(ClientOptionDialog dialog, EditText etMac, EditText etVlan) {
        this.dialog = dialog;
        this.etMac = etMac;
        this.etVlan = etVlan;
    }

    // Stores each valid value on the dialog and enables the positive button only when VLAN and MAC are both valid or empty.
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String mac;
        Integer vlan;
        ClientOptionDialog dialog = this.dialog;
        CharSequence macText = this.etMac.getText();
        CharSequence vlanText = this.etVlan.getText();
        boolean valid = false;
        // fieldValid is reused for both checks. It starts true so that an empty VLAN counts as
        // valid, then holds the VLAN result, then the MAC result.
        boolean fieldValid = true;
        if (vlanText.length() == 0) {
            vlan = null;
        } else {
            vlan = Integer.valueOf(Integer.parseInt(vlanText.toString()));
        }
        if (macText.length() == 0) {
            mac = null;
        } else {
            mac = macText.toString();
        }
        if (vlan == null) {
            dialog.vlan = null;
        } else {
            // The range is inclusive, so 4096 passes and 0 fails. A VLAN out of range stores null
            // on the dialog, not the typed number.
            fieldValid = new IntRange(1, 4096).contains(vlan.intValue());
            Integer acceptedVlan = null;
            if (fieldValid) {
                acceptedVlan = vlan;
            }
            dialog.vlan = acceptedVlan;
        }
        // The MAC is checked and stored only when the VLAN passed. Otherwise dialog.mac keeps its
        // earlier value and the button stays disabled.
        if (fieldValid) {
            if (mac == null) {
                dialog.mac = null;
            } else {
                fieldValid = dialog.macPattern.matcher(mac).matches();
                String acceptedMac = null;
                if (fieldValid) {
                    acceptedMac = mac;
                }
                dialog.mac = acceptedMac;
            }
            if (fieldValid) {
                valid = true;
            }
        }
        this.dialog.positiveButton.setEnabled(valid);
        // A disabled button is drawn at half opacity, and an enabled one at full opacity.
        this.dialog.positiveButton.setAlpha(valid ? 1.0f : 0.5f);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
