/*
 * Shows a bottom sheet for client options: a MAC, a VLAN and a port chosen from a list the caller
 * supplies. The chosen values are kept in public fields. The constructor attaches a
 * ClientInputWatcher to the MAC and VLAN fields, a PortPickerClick to the port label and a
 * ClearAllClick to the clear-all view. The positive button gets a listener that receives the
 * Callback and this dialog. The list must not be empty, because its first entry is the default
 * port.
 */
package app.net.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorsara.telrotra.R;

import java.util.List;
import java.util.regex.Pattern;

import app.click.CallbackClickListener;

import app.dialogs.ClickDispatcher;

public final class ClientOptionDialog {
    public final BottomSheetDialog dialog;
    /**
     * Replaced by PortPickerClick with a new picker each time the port label is tapped.
     */
    public com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog popup;
    public final TextView positiveButton;
    public String mac = null;
    public final Pattern macPattern = Pattern.compile("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})|([0-9a-fA-F]{4}\\.[0-9a-fA-F]{4}\\.[0-9a-fA-F]{4})$");
    /**
     * Null means no port chosen. The label then shows the list's first entry, and ClearAllClick
     * resets this field to null.
     */
    public String selectedPort = null;
    public Integer vlan = null;

    public interface Callback {
        void onConfirm(Integer vlan, String mac, String port);
    }

    public ClientOptionDialog(Context context, Callback callback, List<String> list) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetRoundDialog);
        this.dialog = bottomSheetDialog;
        bottomSheetDialog.setContentView(R.layout.dialog_option_client);
        View findViewById = bottomSheetDialog.findViewById(R.id.tv_positive);
        TextView textView = (TextView) findViewById;
        this.positiveButton = textView;
        TextView textView2 = (TextView) bottomSheetDialog.findViewById(R.id.tv_cancel);
        if (textView2 != null) {
            textView2.setOnClickListener(new ClickDispatcher(1, this));
        }
        View findViewById2 = bottomSheetDialog.findViewById(R.id.et_mac);
        EditText editText = (EditText) findViewById2;
        View findViewById3 = bottomSheetDialog.findViewById(R.id.et_vlan);
        EditText editText2 = (EditText) findViewById3;
        View findViewById4 = bottomSheetDialog.findViewById(R.id.et_ports);
        TextView textView3 = (TextView) findViewById4;
        // The watcher is registered before the setText calls below, so filling the fields runs
        // validation and sets the button's starting state.
        ClientInputWatcher watcher = new ClientInputWatcher(this, editText, editText2);
        editText.addTextChangedListener(watcher);
        editText2.addTextChangedListener(watcher);
        textView3.setOnClickListener(new PortPickerClick(list, this, context, textView3));
        String port = this.selectedPort;
        // With no stored port, the label falls back to list.get(0). For a list of ports A and B,
        // it shows A.
        if (port == null) {
            port = list.get(0);
        }
        textView3.setText(port);
        editText.setText(this.mac);
        Integer vlanValue = this.vlan;
        if (vlanValue != null) {
            editText2.setText(vlanValue.intValue());
        }
        textView.setOnClickListener(new CallbackClickListener(9, callback, this));
        TextView textView4 = (TextView) bottomSheetDialog.findViewById(R.id.tv_clear_all);
        if (textView4 != null) {
            // ClearAllClick receives the same list, so clearing restores the same default port the
            // constructor shows.
            textView4.setOnClickListener(new ClearAllClick(this, textView3, list, editText, editText2));
        }
    }
}
