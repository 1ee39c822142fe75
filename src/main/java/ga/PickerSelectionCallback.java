package ga;

import android.widget.TextView;

import app.net.ui.ClientOptionDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;

/**
 * Picker callback of the option dialogs; kind 3: the client filter's port picker. The picked
 * entry becomes the dialog's selected port and is shown in the port field.
 */
public final class PickerSelectionCallback implements PickerDialog.OnValuePickedListener {
    public final int kind;
    public final ClientOptionDialog dialog;
    public final String[] ports;
    public final TextView portText;

    public PickerSelectionCallback(int kind, ClientOptionDialog dialog, String[] ports, TextView portText) {
        this.kind = kind;
        this.dialog = dialog;
        this.ports = ports;
        this.portText = portText;
    }

    @Override
    public final void onRegionSelected(int position) {
        String port = ports[position];
        dialog.selectedPort = port;
        portText.setText(port);
    }
}
