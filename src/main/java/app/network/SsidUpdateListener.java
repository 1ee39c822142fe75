package app.network;

import com.lorsara.telrotra.OrgTab.OrgTabSSIDDetail;

import my.util.EzmAsyncTask;

/**
 * Result of deleting the SSID from its detail screen (SsidDetailTask): on success the screen
 * closes (back to the dashboard when opened from a notification); a failure shows the cloud's
 * message.
 */
public final class SsidUpdateListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final OrgTabSSIDDetail ssidDetail;

    public SsidUpdateListener(OrgTabSSIDDetail ssidDetail) {
        this.ssidDetail = ssidDetail;
    }

    @Override
    public final void onSuccess(Object obj) {
        ssidDetail.setLoading(false);
        ssidDetail.exitToDashboard();
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError error) {
        OrgTabSSIDDetail.showErrorDialog(ssidDetail, error.detailed_message);
    }
}
