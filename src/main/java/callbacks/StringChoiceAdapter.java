package callbacks;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;
import com.lorsara.util.ezmcloud.model.SsidDetails;

/**
 * Kind 3: the band steering 5 GHz RSSI threshold picker of WirelessSettingsFragment (choices
 * "-60" to "-80"). The picked value goes into the pending band steering and the threshold text.
 */
public final class StringChoiceAdapter implements PickerDialog.OnValuePickedListener {
    public final int kind;
    public final WirelessSettingsFragment fragment;
    public final String[] values;

    public StringChoiceAdapter(int kind, WirelessSettingsFragment fragment, String[] values) {
        this.kind = kind;
        this.fragment = fragment;
        this.values = values;
    }

    @Override
    public void onRegionSelected(int position) {
        WirelessSettingsFragment f = fragment;
        if (f.pendingSsidDetails.band_steering == null) {
            SsidDetails.BandSteering saved = f.ssidDetails.band_steering;
            f.pendingSsidDetails.band_steering = new SsidDetails.BandSteering(Boolean.TRUE.equals(saved.is_enable), saved.type);
            f.pendingSsidDetails.band_steering.client_percent_5g = saved.client_percent_5g;
        }
        f.pendingSsidDetails.band_steering.rssi_threshold_5g = Integer.valueOf(values[position]);
        f.thresholdText.setText(values[position] + " dBm");
        f.listener.setDirty(true);
    }
}
