/*
 * Copies the second RADIUS server IP field into the activity's settings on every text change, so
 * settings.radius_server.server_2_ip always holds the field's current text; the before and after
 * hooks do nothing.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailRadiusAdvancedSettingActivity;

public final class RadiusIpTextWatcher implements TextWatcher {
    public final SSIDDetailRadiusAdvancedSettingActivity activity;

    public RadiusIpTextWatcher(SSIDDetailRadiusAdvancedSettingActivity sSIDDetailRadiusAdvancedSettingActivity) {
        this.activity = sSIDDetailRadiusAdvancedSettingActivity;
    }

    @Override // android.text.TextWatcher
    public final void afterTextChanged(Editable editable) {
    }

    @Override // android.text.TextWatcher
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // String.valueOf stores a String copy, not the live editable text that later keystrokes
        // would change.
        this.activity.settings.radius_server.server_2_ip = String.valueOf(charSequence);
    }
}
