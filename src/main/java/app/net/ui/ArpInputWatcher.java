/*
 * Checks the ARP option dialog's IP, MAC and VLAN fields after every edit and writes the values
 * that pass back onto that dialog's public fields. A single instance listens on all three fields,
 * so a change to any one of them re-reads all three. The constructor takes the fields in the order
 * owner, IP, MAC, VLAN, and the dialog must pass them in that order. The owner supplies the MAC
 * and IP patterns, and its positive button shows the result.
 */
package app.net.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import kotlin.ranges.IntRange;

public final class ArpInputWatcher implements TextWatcher {
    public final ArpOptionDialog owner;
    public final EditText etIp;
    public final EditText etMacAddress;
    public final EditText etVlan;

    public ArpInputWatcher(ArpOptionDialog owner, EditText etIp, EditText etMacAddress, EditText etVlan) {
        this.owner = owner;
        this.etIp = etIp;
        this.etMacAddress = etMacAddress;
        this.etVlan = etVlan;
    }

    // Stores each valid value on the dialog and enables the positive button only when VLAN, MAC and IP are all valid or empty.
    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
        String mac;
        String ip;
        String acceptedMac;
        boolean vlanValid;
        Integer vlan;
        ArpOptionDialog owner = this.owner;
        CharSequence ipText = this.etIp.getText();
        CharSequence macText = this.etMacAddress.getText();
        CharSequence vlanText = this.etVlan.getText();
        boolean valid = false;
        // An empty field becomes null, which means not set rather than invalid. Non-empty VLAN
        // text is parsed as an int.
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
        if (ipText.length() == 0) {
            ip = null;
        } else {
            ip = ipText.toString();
        }
        boolean macValid = true;
        if (vlan == null) {
            owner.vlan = null;
            vlanValid = true;
        } else {
            // IntRange is inclusive at both ends, so 1 and 4096 pass and 0 or 5000 fail. A VLAN
            // out of range stores null on the owner, not the typed number.
            vlanValid = new IntRange(1, 4096).contains(vlan.intValue());
            Integer acceptedVlan = null;
            if (vlanValid) {
                acceptedVlan = vlan;
            }
            owner.vlan = acceptedVlan;
        }
        // The checks run as a chain: MAC is examined only after VLAN passes, and IP only after MAC
        // passes. When an earlier field fails, the later owner fields keep whatever they held
        // before this edit, and valid stays false.
        if (vlanValid) {
            if (mac == null) {
                owner.mac = null;
                macValid = true;
            } else {
                // matches() tests the whole string, so 00:1A:2B:3C:4D:5E and 001a.2b3c.4d5e pass,
                // while a partial address fails.
                macValid = owner.macPattern.matcher(mac).matches();
                if (macValid) {
                    acceptedMac = mac;
                } else {
                    acceptedMac = null;
                }
                owner.mac = acceptedMac;
            }
            if (macValid) {
                boolean ipValid;
                if (ip == null) {
                    owner.ip = null;
                    ipValid = true;
                } else {
                    ipValid = owner.ipPattern.matcher(ip).matches();
                    owner.ip = ipValid ? ip : null;
                }
                if (ipValid) {
                    valid = true;
                }
            }
        }
        owner.positiveButton.setEnabled(valid);
        // The same flag drives both calls, so a disabled button is always drawn at half opacity.
        owner.positiveButton.setAlpha(valid ? 1.0f : 0.5f);
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
