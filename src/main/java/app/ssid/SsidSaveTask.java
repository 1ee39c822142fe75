/*
 * Background task that sends the edited SSID details to the cloud API as an SSID profile update,
 * using the orgId, hvId, network and SSID ids held by the security settings activity. The response
 * is converted to a JSONObject and delivered to the PassphraseUpdateListener given to the
 * constructor.
 */
package app.ssid;

import android.os.Handler;

import cloud.ellazo.FitCloudApi;

import com.lorsara.util.ezmcloud.model.SsidDetails;

import my.util.EzmAsyncTask;
import my.util.EzmConfigs;
import my.util.EzmUtils;

import org.json.JSONException;
import org.json.JSONObject;

public final class SsidSaveTask extends EzmAsyncTask {

    public final SecuritySettingsActivity owner;
    public final SsidDetails details;

    public SsidSaveTask(SecuritySettingsActivity owner, Handler handler, PassphraseUpdateListener listener, SsidDetails details) {
        super(handler, listener);
        this.owner = owner;
        this.details = details;
    }

    @Override
    public Object getResult() throws Exception {
        SecuritySettingsActivity a = owner;
        String frontdeskUrl = null;
        // A front desk URL is sent only when the captive portal asks for front desk notifications,
        // otherwise null is passed; network 7 and SSID 3 give the cloud URL followed by
        // "/frontdesk?networkid=7&ssidid=3".
        if (a.ssidDetails.captive_portal != null
                && a.ssidDetails.captive_portal.is_send_frontdesk_notification) {
            frontdeskUrl = EzmConfigs.getCloudUrl() + "/frontdesk?" +
                    "networkid=" + a.networkId + "&ssidid=" + a.ssidDetails.id;
        }
        FitCloudApi ezmClient = EzmUtils.getEzmClient();
        com.google.gson.JsonElement element = ezmClient.updateSsidProfile(
                a.orgId, a.hvId, a.networkId,
                a.ssidDetails.id, frontdeskUrl, details);
        JSONObject jo;
        try {
            jo = new JSONObject(element.toString());
        } catch (JSONException e) {
            // A response that is not valid JSON object text becomes an empty JSONObject instead of
            // failing the task.
            jo = new JSONObject();
        }
        return jo;
    }


    @Override
    public void setFinish() {
    }
}
