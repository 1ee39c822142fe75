package app.dashboard;

import android.view.View;
import android.widget.TextView;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

/**
 * A row of the QoS mapping dialog: a tap opens a picker of the eight queues, and the picked queue
 * goes into the dialog's mapping entry at index and into the row's text.
 */
public final class QueueRowClickListener implements View.OnClickListener, PickerDialog.OnValuePickedListener {
    public final int index;
    public final int kind;
    public final QosDialog dialog;
    public final TextView queueView;

    public QueueRowClickListener(int index, int kind, QosDialog dialog, TextView queueView) {
        this.index = index;
        this.kind = kind;
        this.dialog = dialog;
        this.queueView = queueView;
    }

    @Override
    public void onClick(View view) {
        String[] queues = new String[8];
        for (int i = 0; i < queues.length; i++) {
            queues[i] = String.valueOf(i + 1);
        }
        dialog.picker = new PickerDialog(dialog.context, this, queues);
        dialog.picker.showWithSelection(queueView.getText().toString());
    }

    @Override
    public void onRegionSelected(int position) {
        ((SwitchSetting.QueueMappingItem) dialog.items.get(index)).queue = position + 1;
        queueView.setText(String.valueOf(position + 1));
    }
}
