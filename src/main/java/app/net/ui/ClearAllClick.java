package app.net.ui;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import java.util.List;

/**
 * Resets the client form. The port goes back to the first list entry, and MAC and VLAN become
 * empty.
 */
public final class ClearAllClick implements View.OnClickListener {
    public final EditText $etMacAddress;
    public final TextView $etPort;
    public final EditText $etVlan;
    public final List<String> $portList;
    public final ClientOptionDialog this$0;

    public ClearAllClick(ClientOptionDialog dialog, TextView textView, List<String> list, EditText editText, EditText editText2) {
        this.this$0 = dialog;
        this.$etPort = textView;
        this.$portList = list;
        this.$etMacAddress = editText;
        this.$etVlan = editText2;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View it) {
        ClientOptionDialog this$0 = this.this$0;
        TextView $etPort = this.$etPort;
        List $portList = this.$portList;
        EditText $etMacAddress = this.$etMacAddress;
        EditText $etVlan = this.$etVlan;
        // Stored values are cleared directly. Emptying the text fields below also makes the
        // watcher store null again.
        this$0.mac = null;
        this$0.selectedPort = null;
        this$0.vlan = null;
        // The port list must be non-empty. get(0) throws on an empty list.
        $etPort.setText((CharSequence) $portList.get(0));
        $etMacAddress.setText("");
        $etVlan.setText("");
    }
}
