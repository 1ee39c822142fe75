/*
 * Companion to the NAS ID watcher for the NAS IP field. Each text change is stored as the RADIUS
 * NAS IP on the activity's SSID details, and the RADIUS settings object is created if it is
 * absent. No address format check is made here; the raw text is stored as typed.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailRadiusAdvancedSettingActivity;
import com.lorsara.util.ezmcloud.model.SsidDetails;

public final class RadiusNasIpWatcher implements TextWatcher {
    public final SSIDDetailRadiusAdvancedSettingActivity activity;

    public RadiusNasIpWatcher(SSIDDetailRadiusAdvancedSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        if (activity.ssidDetails.radiusSetting == null) {
            activity.ssidDetails.radiusSetting = new SsidDetails.RadiusSetting();
        }
        activity.ssidDetails.radiusSetting.nasIp = String.valueOf(charSequence);
    }
}
