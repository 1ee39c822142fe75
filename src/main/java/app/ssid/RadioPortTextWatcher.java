/*
 * Copies the second RADIUS server port from a text field into the activity's SSID details on every
 * keystroke. Only onTextChanged does any work; the other two callbacks are empty.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailRadiusAdvancedSettingActivity;

public final class RadioPortTextWatcher implements TextWatcher {
    public final SSIDDetailRadiusAdvancedSettingActivity activity;

    public RadioPortTextWatcher(SSIDDetailRadiusAdvancedSettingActivity sSIDDetailRadiusAdvancedSettingActivity) {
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
        try {
            // The value is parsed on each change with no range check. Typing "1812" stores 1812,
            // "-5" stores -5 and "99999" stores 99999, while "" or "18a" throw and are ignored.
            this.activity.details.radius_server.server_2_port = Integer.parseInt(String.valueOf(charSequence));
        } catch (NumberFormatException e) {
            // An empty or incomplete entry keeps the previous port.
        }
    }
}
