package app.dashboard;

import android.widget.TextView;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

public final class QueueSelectListener implements PickerDialog.OnValuePickedListener {
    public final QosDialog qosDialog;
    public final TextView textView;
    public final String[] quenes;
    public final int position;

    public QueueSelectListener(QosDialog qosDialog, TextView textView2, String[] strArr, int i) {
        this.qosDialog = qosDialog;
        this.textView = textView2;
        this.quenes = strArr;
        this.position = i;
    }

    @Override // com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog.OnValuePickedListener
    public final void onRegionSelected(int i) {
        QosDialog qosDialog = this.qosDialog;
        TextView textView2 = this.textView;
        String[] strArr = this.quenes;
        int i2 = this.position;
        qosDialog.getClass();
        textView2.setText(strArr[i]);
        ((SwitchSetting.QueueMappingItem) qosDialog.items.get(i2)).queue = Integer.valueOf(Integer.parseInt(strArr[i]));
        qosDialog.saveButton.setVisibility(0);
        qosDialog.listener.dismissDialog();
    }
}
