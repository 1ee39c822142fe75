/*
 * Loads the SSID profiles of the detail screen's network on a background task and keeps them in
 * two forms: raw in pendingJson and typed in the returned list.
 */
package app.network;

import android.os.Handler;

import com.google.gson.JsonElement;
import com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

import org.json.JSONArray;
import org.json.JSONException;

import cloud.ellazo.FitCloudApi;

/**
 * Fetches the SSID profiles and keeps the raw JSON array on the detail screen.
 */
public final class SsidListTask extends EzmAsyncTask {
    public final OrgTabSSIDDetail ssidDetail;
    @Override
    public final Object getResult() throws Exception {
        final FitCloudApi api = EzmUtils.getEzmClient();
        final OrgTabSSIDDetail ssidDetail = this.ssidDetail;
        JsonElement result = api.listSsidProfiles(ssidDetail.orgId, ssidDetail.hvId, ssidDetail.networkId);
        try {
            // pendingJson is written before the typed list is returned, so SsidLookupListener can
            // use the same index into both. A parse error is only printed and leaves the previous
            // array in place.
            ssidDetail.pendingJson = new JSONArray(result.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return EzmGsonUtils.parseJsonListResult(SsidDetails[].class, result);
    }

    public SsidListTask(OrgTabSSIDDetail ssidDetail, Handler handler, SsidLookupListener lookup) {
        super(handler, lookup);
        this.ssidDetail = ssidDetail;
    }

    @Override
    public final void setFinish() {
    }
}
