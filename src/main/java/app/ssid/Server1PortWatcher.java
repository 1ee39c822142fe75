/*
 * Copies the first accounting server port from a text field into the activity's SSID details as
 * the user types, creating the accounting server entry on the first change if it is missing.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SSIDDetailRadiusAdvancedSettingActivity;
import com.lorsara.util.ezmcloud.model.SsidDetails;

public final class Server1PortWatcher implements TextWatcher {

    public final SSIDDetailRadiusAdvancedSettingActivity activity;

    public Server1PortWatcher(SSIDDetailRadiusAdvancedSettingActivity activity) {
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
        // Only text made of digits is parsed. An empty field also passes isDigitsOnly, but
        // parseInt then throws, as it does for a number too large for an int; the exception is
        // swallowed and the previous port stays.
        if (TextUtils.isDigitsOnly(String.valueOf(s))) {
            try {
                activity.ssidDetails.accounting_server.server_1_port = Integer.parseInt(String.valueOf(s));
            } catch (Exception e) {
            }
        }
    }
}
