/*
 * Copies one switch's state into the fragment's pending SSID details and marks them dirty, with
 * kind choosing the flag: 0 fast roaming, 1 L2 isolation, and any other value the enabled flag.
 * Nothing changes while the fragment's listener is null.
 */
package app.ssid;

import android.widget.CompoundButton;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;
import com.lorsara.util.ezmcloud.model.SsidDetails;

public final class SsidToggleListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final WirelessSettingsFragment detail;

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                WirelessSettingsFragment wirelessSettingsFragment = this.detail;
                if (wirelessSettingsFragment.listener != null) {
                    // isPressed limits updates to changes made while the button is pressed, so
                    // setChecked calls from code leave the dirty flag and pending details alone.
                    if (compoundButton.isPressed()) {
                        wirelessSettingsFragment.listener.setDirty(true);
                        SsidDetails ssidDetails = wirelessSettingsFragment.pendingSsidDetails;
                        ssidDetails.is_fast_roaming = isChecked;
                        return;
                    }
                    return;
                }
                return;

            case 1:
                WirelessSettingsFragment wirelessSettingsFragment2 = this.detail;
                if (wirelessSettingsFragment2.listener != null) {
                    if (compoundButton.isPressed()) {
                        wirelessSettingsFragment2.listener.setDirty(true);
                        SsidDetails ssidDetails2 = wirelessSettingsFragment2.pendingSsidDetails;
                        ssidDetails2.is_l2_isolation = isChecked;
                        return;
                    }
                    return;
                }
                return;

            default:
                WirelessSettingsFragment wirelessSettingsFragment3 = this.detail;
                if (wirelessSettingsFragment3.listener != null) {
                    if (compoundButton.isPressed()) {
                        // Only the pending copy is updated; the saved ssidDetails stay as they
                        // are.
                        wirelessSettingsFragment3.listener.setDirty(true);
                        SsidDetails ssidDetails3 = wirelessSettingsFragment3.pendingSsidDetails;
                        ssidDetails3.is_enable = isChecked;
                        return;
                    }
                    return;
                }
                return;
        }
    }

    public SsidToggleListener(WirelessSettingsFragment wirelessSettingsFragment, int kind) {
        this.kind = kind;
        this.detail = wirelessSettingsFragment;
    }
}
