package app.net.ui;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.R;

import ga.PickerSelectionCallback;

import java.util.List;

/**
 * Opens a single-choice picker over the port list, preselected with the port currently shown.
 */
public final class PortPickerClick implements View.OnClickListener {
    public final List $portList;
    public final Context $context;
    public final TextView $etPort;
    public final ClientOptionDialog this$0;

    public PortPickerClick(List list, ClientOptionDialog dialog, Context context, TextView textView) {
        this.$portList = list;
        this.this$0 = dialog;
        this.$context = context;
        this.$etPort = textView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        List $portList = this.$portList;
        ClientOptionDialog this$0 = this.this$0;
        Context $context = this.$context;
        TextView $etPort = this.$etPort;
        // Every list element must be a String, or toArray into a String[] fails.
        Object[] array = $portList.toArray(new String[0]);
        String[] ports = (String[]) array;
        // Each click builds a new picker and replaces the dialog's popup reference.
        this$0.popup = new PickerDialog($context, new PickerSelectionCallback(3, this$0, ports, $etPort), ports, $context.getString(R.string.Save));
        PickerDialog picker = this$0.popup;
        picker.showWithSelection($etPort.getText().toString());
    }
}
