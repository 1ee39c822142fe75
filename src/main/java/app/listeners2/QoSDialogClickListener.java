/*
 * Handles two clicks on QoSSettingActivity, chosen by mode. Mode 0 finishes the activity through
 * finishWithResult(true), and any other mode shows a CoS queue-mapping QosDialog.
 */
package app.listeners2;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.switchdetail.QoSSettingActivity;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

import java.util.List;

import app.dashboard.QosDialog;

public final class QoSDialogClickListener implements
        View.OnClickListener
{
    public final QoSSettingActivity activity;
    public final int mode;

    public QoSDialogClickListener(QoSSettingActivity activity, int mode)
    {
    this.mode=mode;
    this.activity=activity;
    }

    @Override
    public void onClick(View v) {

        switch (mode)
        {
            case 0->
            {
                activity.finishWithResult(true);
            }
            default->
            {
                // When the override box is ticked, the device's own QoS mapping is shown;
                // otherwise the global mapping is shown.
                List<SwitchSetting.QueueMappingItem> cosList = (activity.overrideCheckBox.isChecked() ? activity.deviceQos : activity.globalQos).queueMapping.cosList;
                // The dialog is editable only if the activity is editable, override is ticked and
                // the QoS switch is on. For example, an editable activity with override ticked but
                // QoS off gives a read-only dialog.
                QosDialog dialog = new QosDialog(QosDialog.QosMode.COS, activity, activity, (!activity.editable || !activity.overrideCheckBox.isChecked() || !activity.qosSwitch.isChecked()) ? false : true, cosList);
                dialog.dialog.show();

            }
        }
    }
}
