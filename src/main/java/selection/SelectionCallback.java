package selection;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.switchdetail.VoiceVlanSettingActivity;
import com.lorsara.util.ezmcloud.model.SwitchSetting;

/**
 * Picker callback; kind 2: the voice VLAN mode picker of VoiceVlanSettingActivity. labels are the
 * shown (localized) entries, values the unlocalized "Auto"/"OUI" at the same index; the pick is shown
 * and stored as the device's raw mode.
 */
public final class SelectionCallback implements PickerDialog.OnValuePickedListener {
    public final int kind;
    public final VoiceVlanSettingActivity activity;
    public final String[] labels;
    public final String[] values;

    public SelectionCallback(int kind, VoiceVlanSettingActivity activity, String[] labels, String[] values) {
        this.kind = kind;
        this.activity = activity;
        this.labels = labels;
        this.values = values;
    }

    @Override
    public final void onRegionSelected(int position) {
        activity.modeText.setText(labels[position]);
        activity.deviceVoiceVlan.mode = SwitchSetting.VoiceVLAN.convertModeToRawData(values[position]);
        activity.showSaveButton();
    }
}
