/*
 * Runs the delete of one SSID profile on a background task. The profile is identified by the
 * organisation, hierarchy view, network and SSID ids held on the detail screen, and the response
 * is returned as a string for the listener.
 */
package app.network;

import android.os.Handler;

import com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail;

import cloud.ellazo.FitCloudApi;

import my.util.EzmAsyncTask;
import my.util.EzmUtils;

public final class SsidDetailTask extends EzmAsyncTask {
    public final OrgTabSSIDDetail ssidDetail;
    @Override
    public final Object getResult() throws Exception {
        final FitCloudApi api = EzmUtils.getEzmClient();
        final OrgTabSSIDDetail ssidDetail = this.ssidDetail;
        return api.deleteSsidProfile(ssidDetail.orgId, ssidDetail.hvId, ssidDetail.networkId, ssidDetail.ssidId).toString();
    }

    public SsidDetailTask(OrgTabSSIDDetail ssidDetail, Handler handler, EzmAsyncTask.EzmCloudTaskResultListener action) {
        super(handler, action);
        this.ssidDetail = ssidDetail;
    }

    @Override
    public final void setFinish() {
    }
}
