/*
 * Copies the second accounting server port from a text field into the activity's SSID details on
 * each change, creating the accounting server entry first if it is missing.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailRadiusAdvancedSettingActivity;
import com.lorsara.util.ezmcloud.model.SsidDetails;

public final class Server2PortWatcher implements TextWatcher {

    public final SSIDDetailRadiusAdvancedSettingActivity activity;

    public Server2PortWatcher(SSIDDetailRadiusAdvancedSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (activity.ssidDetails.accounting_server == null) {
            activity.ssidDetails.accounting_server = new SsidDetails.AccountingServer();
        }
        try {
            // There is no digit check here. parseInt accepts a sign, so "-5" is stored as -5,
            // while empty or non-numeric text throws and leaves the previous port in place.
            activity.ssidDetails.accounting_server.server_2_port = Integer.parseInt(String.valueOf(s));
        } catch (NumberFormatException e) {
        }
    }
}
