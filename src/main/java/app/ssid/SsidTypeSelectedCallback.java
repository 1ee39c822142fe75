/*
 * Applies the bands picked in an option dialog to the fragment's pending SSID details. If no band
 * list exists it builds a default one, then marks only the selected positions as enabled and hands
 * the list to updateSsidTypes. It switches band steering off when the selection no longer holds
 * both 2.4G and 5G, and finally marks the listener dirty.
 */
package app.ssid;

import app.dialogs.OptionDialog;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;
import com.lorsara.util.ezmcloud.model.SsidDetails;
import com.lorsara.util.ezmcloud.model.SsidTypeList;

import java.util.ArrayList;
import java.util.Iterator;

public final class SsidTypeSelectedCallback implements OptionDialog.ListOptionListener {
    public final WirelessSettingsFragment fragment;

    public SsidTypeSelectedCallback(WirelessSettingsFragment wirelessSettingsFragment) {
        this.fragment = wirelessSettingsFragment;
    }

    @Override
    public final void onListSelected(ArrayList arrayList) {
        WirelessSettingsFragment wirelessSettingsFragment = this.fragment;
        // Default list: 2.4G at position 0, 5G at 1, and 6G at 2 only when supports6G is true. A
        // null supports6G counts as false, and every band starts disabled.
        if (wirelessSettingsFragment.pendingSsidDetails.ssid_types == null) {
            wirelessSettingsFragment.pendingSsidDetails.ssid_types = new ArrayList();
            this.fragment.pendingSsidDetails.ssid_types.add(new SsidTypeList.SsidType(0, "2_4G", Boolean.FALSE));
            this.fragment.pendingSsidDetails.ssid_types.add(new SsidTypeList.SsidType(1, "5G", Boolean.FALSE));
            Boolean bool = this.fragment.supports6G;
            if (bool != null && bool.booleanValue()) {
                this.fragment.pendingSsidDetails.ssid_types.add(new SsidTypeList.SsidType(2, "6G", Boolean.FALSE));
            }
        }
        // Every band is cleared first, so any band not in the selection ends up disabled.
        Iterator<SsidTypeList.SsidType> it = this.fragment.pendingSsidDetails.ssid_types.iterator();
        while (it.hasNext()) {
            it.next().is_enable = Boolean.FALSE;
        }
        // The raw list is read as Integer values. Any other element type fails the cast here.
        Iterator<Integer> it2 = arrayList.iterator();
        while (it2.hasNext()) {
            // Selected values are used as list positions, not as SsidType ids. A position past the
            // end is skipped, for example 2 when no 6G entry exists.
            int intValue = it2.next().intValue();
            SsidDetails ssidDetails = this.fragment.pendingSsidDetails;
            if (intValue < ssidDetails.ssid_types.size()) {
                ssidDetails.ssid_types.get(intValue).is_enable = Boolean.TRUE;
            }
        }
        this.fragment.updateSsidTypes(this.fragment.pendingSsidDetails.ssid_types);
        WirelessSettingsFragment wirelessSettingsFragment2 = this.fragment;
        // Band steering needs both the 2.4G and the 5G band
        boolean hasBothBands = arrayList.contains(0) && arrayList.contains(1);
        // For example, selecting [0, 2] with the switch on turns it off. If the switch is already
        // off, band steering is left untouched.
        if (wirelessSettingsFragment2.bandSwitch.isChecked() && !hasBothBands) {
            WirelessSettingsFragment wirelessSettingsFragment3 = this.fragment;
            wirelessSettingsFragment3.bandSwitch.setChecked(false);
            SsidDetails ssidDetails2 = wirelessSettingsFragment3.pendingSsidDetails;
            if (ssidDetails2.band_steering == null) {
                // A missing band_steering block is created disabled with prefer_5g, so
                // updateBandSteering always receives a non-null value.
                ssidDetails2.band_steering = new SsidDetails.BandSteering(false, "prefer_5g");
            } else {
                ssidDetails2.band_steering.is_enable = Boolean.FALSE;
            }
            wirelessSettingsFragment3.updateBandSteering(wirelessSettingsFragment3.pendingSsidDetails.band_steering);
        }
        // The listener is marked dirty on every selection, even one that changes nothing.
        this.fragment.listener.setDirty(true);
    }
}
