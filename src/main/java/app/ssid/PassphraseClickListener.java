/*
 * Handles clicks on the security settings screen, and the mode fixed at construction picks the
 * action. Mode 0 opens a SecurityDialog seeded with the activity's security type, WPA passphrase
 * and 6G support, and a ToggleCallbackHolder receives its result. Every other mode shows the
 * mixed-security 6G info popup next to the 6G radio button.
 */
package app.ssid;

import android.view.View;

import app.dashboard.InfoDialog;
import com.lorsara.telrotra.R;

public final class PassphraseClickListener implements View.OnClickListener {
    /**
     * 0 opens the security dialog, and every other value, not just 1, shows the 6G info popup.
     */
    public final int mode;
    public final SecuritySettingsActivity activity;

    public PassphraseClickListener(SecuritySettingsActivity securitySettingsActivity, int mode) {
        this.mode = mode;
        this.activity = securitySettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                SecuritySettingsActivity securitySettingsActivity = this.activity;
                new SecurityDialog(securitySettingsActivity, securitySettingsActivity.securityType, securitySettingsActivity.ssidDetails.security.wpa.passphrase, securitySettingsActivity.support6G, new ToggleCallbackHolder(securitySettingsActivity)).dialog.show();
                return;
            default:
                SecuritySettingsActivity securitySettingsActivity2 = this.activity;
                // Anchor the info popup below the horizontal centre of the 6G option
                int[] location = new int[2];
                securitySettingsActivity2.radio6g.getLocationInWindow(location);
                float left = (float) location[0];
                // x moves to the button's centre. For example, a window x of 100 and a measured
                // width of 60 give 130.
                location[0] = (int) ((((float) securitySettingsActivity2.radio6g.getMeasuredWidth()) / 2.0f) + left);
                int top = location[1];
                // y moves to the button's bottom edge. For example, a top of 400 and a height of
                // 48 give 448.
                location[1] = securitySettingsActivity2.radio6g.getMeasuredHeight() + top;
                String string = securitySettingsActivity2.getString(R.string.WPA2WPA3PersonalMixedSecurity6GInfo);
                // The popup is positioned with placeWindow from the computed point rather than at
                // a fixed place on screen.
                new InfoDialog(securitySettingsActivity2, string, 0).placeWindow(location);
                return;
        }
    }
}
