/*
 * Handles clicks on the voice VLAN settings screen. Mode 0 ends the activity through
 * finishWithResult(true), and any other mode opens a picker with the choices Auto and OUI.
 */
package app.listeners2;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.switchdetail.VoiceVlanSettingActivity;
import com.lorsara.telrotra.R;

import selection.SelectionCallback;

public final class VoiceVlanModeClickListener implements View.OnClickListener {
    public final VoiceVlanSettingActivity activity;
    public final int mode;

    public VoiceVlanModeClickListener(VoiceVlanSettingActivity voiceVlanSettingActivity, int mode) {
        this.mode = mode;
        this.activity = voiceVlanSettingActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                VoiceVlanSettingActivity voiceVlanSettingActivity = this.activity;
                voiceVlanSettingActivity.finishWithResult(true);
                return;
            default:
                VoiceVlanSettingActivity voiceVlanSettingActivity2 = this.activity;
                String string = voiceVlanSettingActivity2.getString(R.string.Auto);
                // The shown labels and the fixed values are parallel arrays. Index 0 pairs the
                // Auto text from string resources with the value "Auto", and index 1 is "OUI" in
                // both arrays.
                String[] strArr = {string, "OUI"};
                String[] strArr2 = {"Auto", "OUI"};
                PickerDialog pickerDialog = new PickerDialog(voiceVlanSettingActivity2, new SelectionCallback(2, voiceVlanSettingActivity2, strArr, strArr2), strArr);
                voiceVlanSettingActivity2.detailHelper = pickerDialog;
                // The dialog is kept in detailHelper, and the entry whose label equals the current
                // text of modeText starts selected.
                pickerDialog.showWithSelection(voiceVlanSettingActivity2.modeText.getText().toString());
                return;
        }
    }
}
