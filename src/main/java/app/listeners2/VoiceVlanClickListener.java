/*
 * Handles clicks on the voice VLAN settings screen. Mode 0 finishes the activity, and any other
 * mode opens a picker of eight labels numbered 0 to 7.
 */
package app.listeners2;

import android.view.View;

import app.callbacks.TaskCallback;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.switchdetail.VoiceVlanSettingActivity;

public final class VoiceVlanClickListener implements View.OnClickListener {
    public final VoiceVlanSettingActivity activity;
    public final int mode;

    public VoiceVlanClickListener(VoiceVlanSettingActivity voiceVlanSettingActivity, int mode) {
        this.mode = mode;
        this.activity = voiceVlanSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                VoiceVlanSettingActivity voiceVlanSettingActivity = this.activity;
                voiceVlanSettingActivity.finish();
                return;
            default:
                VoiceVlanSettingActivity voiceVlanSettingActivity2 = this.activity;
                String[] strArr = {"0 (BK)", "1 (BE)", "2 (EE)", "3 (CA)", "4 (VI)", "5 (VO)", "6 (IC)", "7 (NC)"};
                // The same label array goes to both the picker and its callback. The dialog is
                // kept in detailHelper, and the entry matching the current text of qosText starts
                // selected.
                PickerDialog pickerDialog = new PickerDialog(voiceVlanSettingActivity2, new TaskCallback(7, voiceVlanSettingActivity2, strArr), strArr);
                voiceVlanSettingActivity2.detailHelper = pickerDialog;
                pickerDialog.showWithSelection(voiceVlanSettingActivity2.qosText.getText().toString());
                return;
        }
    }
}
