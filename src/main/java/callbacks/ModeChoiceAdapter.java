package callbacks;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.PickerDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;

/**
 * Kind 4: the client IP assignment picker of WirelessSettingsFragment. values holds the stored
 * modes ("bridge", "nat") and labels the texts shown, index-aligned.
 */
public final class ModeChoiceAdapter implements PickerDialog.OnValuePickedListener {
    public final int kind;
    public final WirelessSettingsFragment fragment;
    public final String[] values;
    public final String[] labels;

    public ModeChoiceAdapter(int kind, WirelessSettingsFragment fragment, String[] values, String[] labels) {
        this.kind = kind;
        this.fragment = fragment;
        this.values = values;
        this.labels = labels;
    }

    @Override
    public void onRegionSelected(int position) {
        fragment.pendingSsidDetails.client_ip_assignment = values[position];
        fragment.ipModeText.setText(labels[position]);
        // The dynamic VLAN row reads the shown label (NAT hides it).
        fragment.updateDynamicVlanState();
        fragment.listener.setDirty(true);
    }
}
