/*
 * Writes every change in the RADIUS NAS ID field straight into the activity's SSID details, with
 * no focus check, and creates the RADIUS settings object on first use. The activity's ssidDetails
 * must be non-null whenever the text changes.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailRadiusAdvancedSettingActivity;
import com.lorsara.util.ezmcloud.model.SsidDetails;

public final class RadiusNasIdWatcher implements TextWatcher {
    public final SSIDDetailRadiusAdvancedSettingActivity activity;

    public RadiusNasIdWatcher(SSIDDetailRadiusAdvancedSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // Creating the settings on demand means the first change on details that had no RADIUS
        // section still has somewhere to be stored.
        if (activity.ssidDetails.radiusSetting == null) {
            activity.ssidDetails.radiusSetting = new SsidDetails.RadiusSetting();
        }
        SsidDetails ssidDetails = this.activity.ssidDetails;
        ssidDetails.radiusSetting.nasId = String.valueOf(charSequence);
    }
}
