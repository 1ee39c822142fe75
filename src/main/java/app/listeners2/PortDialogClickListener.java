/*
 * Handles the two buttons of PortEditDialog, chosen by mode. Mode 0 sends the IDs of the dialog's
 * ports and its port configuration to the dialog's callback, then closes the dialog. Any other
 * mode opens a VLAN picker built from the dialog's VLAN labels, with the VLAN currently shown
 * already selected.
 */
package app.listeners2;

import android.view.View;

import java.util.ArrayList;

import my.util.PortDataHandler;

import com.lorsara.telrotra.NwDashboard.switchdetail.PortEditDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import callbacks.StringChoiceAdapter;

public final class PortDialogClickListener
        implements
        View.OnClickListener {

    public final PortEditDialog dialog;
    public final int mode;

    public PortDialogClickListener(PortEditDialog dialog, int mode) {
        this.mode = mode;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                ArrayList<String> portIds = new ArrayList<>();
                for (PortDataHandler.Port port : dialog.portList) {
                    portIds.add(port.getId());
                }
                dialog.callback.onApply(portIds, dialog.portConfig);
                dialog.dialog.dismiss();
            }
            default -> {
                String[] vlanArr = (String[]) dialog.vlanLabels.toArray(new String[0]);
                // This keeps a reference to the edit dialog because the next line declares a local
                // named dialog, which hides the field for the rest of this block.
                PortEditDialog portEditDialog = dialog;
                PickerDialog dialog = new PickerDialog(portEditDialog.context, new StringChoiceAdapter(5, portEditDialog, vlanArr), vlanArr);
                dialog.showWithSelection(portEditDialog.binding.vlanText.getText().toString());
            }
        }
    }
}
