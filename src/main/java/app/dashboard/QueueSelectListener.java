/*
 * Callback for the queue picker opened from a QosDialog row. It writes the picked queue into the
 * label and into the dialog's items at the row's position, shows the save button and dismisses the
 * picker.
 */
package app.dashboard;

import android.view.View;
import android.widget.TextView;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

public final class QueueSelectListener implements PickerDialog.OnValuePickedListener {
    public final QosDialog qosDialog;
    public final TextView textView;
    /**
     * Picker choices; each entry must parse as an int, because the pick is stored as a number.
     */
    public final String[] queues;
    /**
     * Index into qosDialog.items of the row being edited.
     */
    public final int position;

    public QueueSelectListener(QosDialog qosDialog, TextView textView, String[] queues, int position) {
        this.qosDialog = qosDialog;
        this.textView = textView;
        this.queues = queues;
        this.position = position;
    }

    @Override // com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog.OnValuePickedListener
    public final void onRegionSelected(int index) {
        QosDialog qosDialog = this.qosDialog;
        TextView textView = this.textView;
        String[] queues = this.queues;
        int position = this.position;
        qosDialog.getClass();
        textView.setText(queues[index]);
        ((SwitchSetting.QueueMappingItem) qosDialog.items.get(position)).queue = Integer.valueOf(Integer.parseInt(queues[index]));
        qosDialog.saveButton.setVisibility(View.VISIBLE);
        qosDialog.picker.dismissDialog();
    }
}
