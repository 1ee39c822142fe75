/*
 * Parses each edit of the NAS port field into the activity's SSID details, creating the RADIUS
 * setting object first when it is absent.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailRadiusAdvancedSettingActivity;
import com.lorsara.util.ezmcloud.model.SsidDetails;

public final class RadiusNasPortWatcher implements TextWatcher {
    public final SSIDDetailRadiusAdvancedSettingActivity activity;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        // Created before the digit check, so even an empty or non-numeric edit leaves a RADIUS
        // setting object in place.
        if (activity.ssidDetails.radiusSetting == null) {
            activity.ssidDetails.radiusSetting = new SsidDetails.RadiusSetting();
        }
        // isDigitsOnly is true for an empty string, which then fails in parseInt and is caught,
        // keeping the previous port; digits beyond the int range, such as 99999999999, also leave
        // it unchanged.
        if (TextUtils.isDigitsOnly(String.valueOf(sequence))) {
            try {
                activity.ssidDetails.radiusSetting.nasPort = Integer.parseInt(
                        String.valueOf(sequence));
            } catch (Exception e) {
            }
        }
    }

    public RadiusNasPortWatcher(SSIDDetailRadiusAdvancedSettingActivity sSIDDetailRadiusAdvancedSettingActivity) {
        this.activity = sSIDDetailRadiusAdvancedSettingActivity;
    }
}
