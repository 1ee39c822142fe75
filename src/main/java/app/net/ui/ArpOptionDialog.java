/*
 * Shows a bottom sheet where the user enters ARP options (IP, MAC, VLAN) and keeps the accepted
 * values in the public fields mac, ip and vlan. The constructor loads the layout and attaches one
 * ArpInputWatcher to all three text fields. The watcher is what writes those fields and enables or
 * dims the positive button. The Callback and this dialog are given to the positive button's click
 * listener, and the cancel and clear-all views get their own listeners if the layout contains
 * them.
 */
package app.net.ui;

import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.lorsara.telrotra.R;

import java.util.regex.Pattern;

import app.ui.adapter.ActionClickListener;

import app.telrotra.ui.MultiActionClickListener;

import app.dialogs.DialogClickListener;

public final class ArpOptionDialog {
    public final BottomSheetDialog dialog;
    public final TextView positiveButton;
    /**
     * Null means not set. The watcher assigns a value only when it passes its check and assigns
     * null when a field is empty or fails.
     */
    public String mac = null;
    public String ip = null;
    public Integer vlan = null;
    /**
     * Accepts six hex pairs separated by colons or hyphens, or three dot-separated groups of four
     * hex digits.
     */
    public final Pattern macPattern = Pattern.compile("^([0-9A-Fa-f]{2}[:-]){5}([0-9A-Fa-f]{2})|([0-9a-fA-F]{4}\\.[0-9a-fA-F]{4}\\.[0-9a-fA-F]{4})$");
    /**
     * Accepts four dot-separated numbers from 0 to 255, each at most three digits long.
     */
    public final Pattern ipPattern = Pattern.compile("^((([01]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))[.]){3}(([0-1]?[0-9]{1,2})|(2[0-4][0-9])|(25[0-5]))$");

    public interface Callback {
        void onConfirm(Integer vlan, String mac, String ip);
    }

    public ArpOptionDialog(Context context, Callback listener) {
        BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(context, R.style.BottomSheetRoundDialog);
        this.dialog = bottomSheetDialog;
        bottomSheetDialog.setContentView(R.layout.dialog_option_arp);
        View findViewById = bottomSheetDialog.findViewById(R.id.tv_positive);
        TextView textView = (TextView) findViewById;
        // Kept as a field because the watcher enables the button and sets its alpha.
        this.positiveButton = textView;
        TextView textView2 = (TextView) bottomSheetDialog.findViewById(R.id.tv_cancel);
        if (textView2 != null) {
            textView2.setOnClickListener(new DialogClickListener(1, this));
        }
        View findViewById2 = bottomSheetDialog.findViewById(R.id.et_mac);
        EditText editText = (EditText) findViewById2;
        View findViewById3 = bottomSheetDialog.findViewById(R.id.et_vlan);
        EditText editText2 = (EditText) findViewById3;
        View findViewById4 = bottomSheetDialog.findViewById(R.id.et_ip);
        EditText editText3 = (EditText) findViewById4;
        // Arguments are in the order IP, MAC, VLAN to match ArpInputWatcher's constructor. The
        // watcher is registered before the setText calls below, so filling the fields runs
        // validation and sets the button's starting state.
        ArpInputWatcher watcher = new ArpInputWatcher(this, editText3, editText, editText2);
        editText3.addTextChangedListener(watcher);
        editText.addTextChangedListener(watcher);
        editText2.addTextChangedListener(watcher);
        editText3.setText(this.ip);
        editText.setText(this.mac);
        Integer vlanValue = this.vlan;
        if (vlanValue != null) {
            editText2.setText(vlanValue.intValue());
        }
        textView.setOnClickListener(new MultiActionClickListener(10, listener, this));
        // Like cancel, the clear-all view is optional in the layout and gets a listener only when
        // it is found.
        TextView textView3 = (TextView) bottomSheetDialog.findViewById(R.id.tv_clear_all);
        if (textView3 != null) {
            textView3.setOnClickListener(new ActionClickListener(this, editText3, editText, editText2, 1));
        }
    }
}
