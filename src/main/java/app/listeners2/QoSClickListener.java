/*
 * Handles two clicks on QoSSettingActivity, chosen by mode. Mode 0 closes the activity, and any
 * other mode opens a picker that offers the two scheduling methods.
 */
package app.listeners2;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.switchdetail.QoSSettingActivity;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;

import app.callbacks.PickerCallbacks;

public final class QoSClickListener implements
        View.OnClickListener
{

    public final QoSSettingActivity activity;
    public final int mode;

    public QoSClickListener(QoSSettingActivity activity, int mode)
    {
        this.mode=mode;
        this.activity=activity;
    }
    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0 -> {
                activity.finish();
            }
            default -> {
                String[] strArr = {"Strict Priority", "WRR"};
                // The picker is kept in activity.detailDialog, and the next line selects the
                // option whose label matches the scheduling text now on screen.
                activity.detailDialog = new PickerDialog(activity, new PickerCallbacks(7, activity, strArr), strArr);
                activity.detailDialog.showWithSelection(activity.schedulingText.getText().toString());
            }
        }
    }
}
