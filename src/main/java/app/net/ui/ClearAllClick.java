/*
 * Resets the client option dialog. It clears the stored MAC, port and VLAN, sets the port label
 * back to the first entry of the port list, and empties the MAC and VLAN fields. Emptying those
 * fields triggers the dialog's text watcher, which stores null for both and re-enables the
 * positive button.
 */
package app.net.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

public final class ClearAllClick implements View.OnClickListener {
    public final EditText etMacAddress;
    public final TextView etPort;
    public final EditText etVlan;
    public final List<String> portList;
    public final ClientOptionDialog dialog;

    public ClearAllClick(ClientOptionDialog dialog, TextView etPort, List<String> portList, EditText etMacAddress, EditText etVlan) {
        this.dialog = dialog;
        this.etPort = etPort;
        this.portList = portList;
        this.etMacAddress = etMacAddress;
        this.etVlan = etVlan;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        ClientOptionDialog dialog = this.dialog;
        TextView etPort = this.etPort;
        List portList = this.portList;
        EditText etMacAddress = this.etMacAddress;
        EditText etVlan = this.etVlan;
        dialog.mac = null;
        dialog.selectedPort = null;
        dialog.vlan = null;
        // portList must hold at least one entry, because get(0) throws on an empty list.
        etPort.setText((CharSequence) portList.get(0));
        etMacAddress.setText("");
        etVlan.setText("");
    }
}
