/*
 * Handles the result of the SSID save task started from the security settings screen. On success
 * it copies the submitted passphrase and authentication type into the activity's stored SSID
 * details. It rebuilds the QR code when the passphrase changed, then maps the auth type to the
 * activity's security type label and refreshes the view. On failure it puts the stored passphrase
 * back into the text field. Both paths clear the loading state first.
 */
package app.ssid;

import com.lorsara.util.ezmcloud.model.SsidDetails;

import my.util.EzmAsyncTask;

import org.json.JSONObject;

public final class PassphraseUpdateListener implements EzmAsyncTask.EzmCloudTaskResultListener {

    public final SecuritySettingsActivity owner;
    /**
     * These are the submitted details. Their values are copied into the activity only after the
     * call succeeds, so the activity's copy matches what was saved.
     */
    public final SsidDetails details;

    public PassphraseUpdateListener(SecuritySettingsActivity owner, SsidDetails details) {
        this.owner = owner;
        this.details = details;
    }

    @Override
    public void onSuccess(Object result) {
        JSONObject response = (JSONObject) result;
        SecuritySettingsActivity a = owner;
        a.setLoading(false);
        if (details.security == null) {
            return;
        }
        // The QR code is rebuilt only when a new passphrase differs from the stored one; an
        // unchanged or absent passphrase leaves it as is.
        if (details.security.wpa != null && details.security.wpa.passphrase != null
                && !details.security.wpa.passphrase.equals(a.ssidDetails.security.wpa.passphrase)) {
            a.ssidDetails.security.wpa.passphrase = details.security.wpa.passphrase;
            a.showQrCode(SecuritySettingsActivity.buildWifiConfigString(
                    a.securityType,
                    a.ssidDetails.ssid_name,
                    a.ssidDetails.security.wpa.passphrase,
                    a.ssidDetails.is_hidden));
        }
        if (details.security.auth_type != null) {
            a.ssidDetails.security.auth_type = details.security.auth_type;
            // Maps the server's authentication type name to the security type label; for example
            // "WPA2/WPA3-Personal" becomes "WPA3/WPA2-PSK mixed". An unknown value keeps the
            // previous security type, but the stored auth type is still updated and the view
            // refreshed.
            switch (a.ssidDetails.security.auth_type) {
                case "OWE":
                    a.securityType = "OWE";
                    break;
                case "WPA2/WPA3-Personal":
                    a.securityType = "WPA3/WPA2-PSK mixed";
                    break;
                case "WPA2-PSK":
                    a.securityType = "WPA2-PSK";
                    break;
                case "WPA3-Personal":
                    a.securityType = "WPA3-PSK(SAE) - WPA3 only";
                    break;
                case "disabled":
                    a.securityType = "Open";
                    break;
            }
            a.refreshSecurityView();
        }
    }


    @Override
    public void onFailure(EzmAsyncTask.EzmTaskError error) {
        SecuritySettingsActivity a = owner;
        a.setLoading(false);
        if (details.security == null) {
            return;
        }
        // The failed save did not change the stored passphrase, so writing it to the field drops
        // the user's rejected edit.
        if (details.security.wpa != null && details.security.wpa.passphrase != null) {
            a.passphraseText.setText(a.ssidDetails.security.wpa.passphrase);
        }
    }
}
