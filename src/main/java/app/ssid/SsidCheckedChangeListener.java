/*
 * Provides one checked-change listener for two switches on the wireless settings fragment, with
 * kind choosing which one. Each branch writes the switch state into the fragment's
 * pendingSsidDetails and marks the screen dirty through the fragment's listener. That write
 * happens only when the listener exists and the change passes its gate.
 */
package app.ssid;

import android.view.View;
import android.widget.CompoundButton;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;
import com.lorsara.util.ezmcloud.model.SsidDetails;

/**
 * The kind picks the handler: 0 drives the dynamic VLAN switch, and any other value drives the
 * hidden-SSID switch.
 */
public final class SsidCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final int kind;
    public final WirelessSettingsFragment detailFragment;

    public SsidCheckedChangeListener(WirelessSettingsFragment wirelessSettingsFragment, int classId) {
        this.kind = classId;
        this.detailFragment = wirelessSettingsFragment;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        switch (this.kind) {
            case 0:
                WirelessSettingsFragment wirelessSettingsFragment = this.detailFragment;
                // The VLAN field's visibility and enabled state follow the switch on every change,
                // including ones made from code.
                if (isChecked) {
                    wirelessSettingsFragment.dynamicVlanEdit.setVisibility(View.VISIBLE);
                    wirelessSettingsFragment.dynamicVlanEdit.setEnabled(true);
                } else {
                    wirelessSettingsFragment.dynamicVlanEdit.setVisibility(View.GONE);
                    wirelessSettingsFragment.dynamicVlanEdit.setEnabled(false);
                }
                // A change is recorded only if the user pressed the switch, or if the listener
                // already reports unsaved changes.
                if (wirelessSettingsFragment.listener != null && (compoundButton.isPressed() || wirelessSettingsFragment.listener.hasChanges())) {
                    wirelessSettingsFragment.listener.setDirty(true);
                    // security and dynamicVLAN are created on first use, so the flag can be
                    // written even when the loaded details had neither.
                    if (wirelessSettingsFragment.pendingSsidDetails.security == null) {
                        wirelessSettingsFragment.pendingSsidDetails.security = new SsidDetails.Security();
                    }
                    if (wirelessSettingsFragment.pendingSsidDetails.security.dynamicVLAN == null) {
                        wirelessSettingsFragment.pendingSsidDetails.security.dynamicVLAN = new SsidDetails.DynamicVLAN();
                    }
                    wirelessSettingsFragment.pendingSsidDetails.security.dynamicVLAN.isEnable = isChecked;
                    return;
                }
                return;
            default:
                WirelessSettingsFragment wirelessSettingsFragment2 = this.detailFragment;
                // The hidden-SSID flag is recorded only for a change the user pressed; changes
                // made from code leave pendingSsidDetails untouched.
                if (wirelessSettingsFragment2.listener != null && compoundButton.isPressed()) {
                    wirelessSettingsFragment2.listener.setDirty(true);
                    wirelessSettingsFragment2.pendingSsidDetails.is_hidden = isChecked;
                    return;
                }
                return;
        }
    }
}
