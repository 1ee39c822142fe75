/*
 * Parses each edit of the first RADIUS server port field into the activity's SSID details while
 * the text is digits only.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailRadiusAdvancedSettingActivity;

public final class RadiusServerPortWatcher implements TextWatcher {
    public final SSIDDetailRadiusAdvancedSettingActivity activity;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // A cleared field gives an empty string, which passes the digit check but fails parseInt,
        // so the last parsed port stays; the same holds for values beyond the int range.
        if (TextUtils.isDigitsOnly(String.valueOf(sequence))) {
            try {
                this.activity.ssidDetails.radius_server.server_1_port = Integer.parseInt(
                        String.valueOf(sequence));
            } catch (Exception e) {
            }
        }
    }

    public RadiusServerPortWatcher(SSIDDetailRadiusAdvancedSettingActivity sSIDDetailRadiusAdvancedSettingActivity) {
        this.activity = sSIDDetailRadiusAdvancedSettingActivity;
    }
}
