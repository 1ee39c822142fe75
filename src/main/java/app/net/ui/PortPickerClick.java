/*
 * Opens a picker over the client dialog's port list when the port label is tapped. Each click
 * turns the list into an array and builds a new PickerDialog. Its selection callback gets the
 * dialog, the array and the label. The picker is stored as the dialog's popup and shown with the
 * label's current text preselected.
 */
package app.net.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.R;

import ga.PickerSelectionCallback;

import java.util.List;

public final class PortPickerClick implements View.OnClickListener {
    public final List portList;
    public final Context context;
    public final TextView etPort;
    public final ClientOptionDialog dialog;

    public PortPickerClick(List portList, ClientOptionDialog dialog, Context context, TextView etPort) {
        this.portList = portList;
        this.dialog = dialog;
        this.context = context;
        this.etPort = etPort;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        List portList = this.portList;
        ClientOptionDialog dialog = this.dialog;
        Context context = this.context;
        TextView etPort = this.etPort;
        Object[] array = portList.toArray(new String[0]);
        String[] ports = (String[]) array;
        // A new picker is built on every tap, so the array holds the list's contents at that
        // moment and the previous popup is replaced.
        dialog.popup = new PickerDialog(context, new PickerSelectionCallback(3, dialog, ports, etPort), ports, context.getString(R.string.Save));
        PickerDialog picker = dialog.popup;
        // The label's current text, such as the default first port, is passed so the picker opens
        // on the port that is already shown.
        picker.showWithSelection(etPort.getText().toString());
    }
}
