/*
 * Reacts to two switches on the wireless settings screen, chosen by mode. Mode 0 records the app
 * detection flag, and any other mode shows or hides the band detail section and records band
 * steering. Changes are written into the fragment's pendingSsidDetails, and the fragment's
 * listener is told the form is dirty.
 */
package app.ssid;

import android.view.View;
import android.widget.CompoundButton;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.WirelessSettingsFragment;
import com.lorsara.util.ezmcloud.model.SsidDetails;

public final class SecurityRadioListener implements CompoundButton.OnCheckedChangeListener {

    public final WirelessSettingsFragment detailFragment;
    public final int mode;

    public SecurityRadioListener(WirelessSettingsFragment detailFragment, int check) {
        this.mode = check;
        this.detailFragment = detailFragment;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (mode) {
            case 0:
                // isPressed is true only for a user's touch, so checks set from code while the
                // screen is filled in do not mark the form dirty.
                if (detailFragment.listener != null && buttonView.isPressed()) {
                    detailFragment.listener.setDirty(true);
                    detailFragment.pendingSsidDetails.is_app_detection = isChecked;
                }
                break;
            default:
                boolean isOpened = isChecked;
                // Visibility follows the switch on every change, including changes made from code.
                detailFragment.bandDetailLayout.setVisibility(isOpened ? View.VISIBLE : View.GONE);

                if (detailFragment.listener != null && buttonView.isPressed()) {
                    detailFragment.listener.setDirty(true);
                    if (detailFragment.pendingSsidDetails.band_steering == null) {
                        // When there is no band steering entry yet, one is created with
                        // "prefer_5g" as its starting value.
                        detailFragment.pendingSsidDetails.band_steering = new SsidDetails.BandSteering(isChecked, "prefer_5g");
                    } else {
                        detailFragment.pendingSsidDetails.band_steering.is_enable = isChecked;
                    }
                    detailFragment.updateBandSteering(detailFragment.pendingSsidDetails.band_steering);
                }
                break;
        }
    }
}
