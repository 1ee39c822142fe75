/*
 * Saves a single SSID setting for the activity's access point. It builds a NetworkDeviceAp whose
 * config holds a one-element SSID list and sends it through updateAp for the activity's orgId,
 * hvId, networkId and deviceId. The reply is parsed into a StatusCode for
 * SsidSettingResultListener.
 */
package app.client;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.SsidSettingActivity;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;
import com.lorsara.util.ezmcloud.model.StatusCode;

import java.util.ArrayList;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class SsidUpdateTask extends EzmAsyncTask {

    public final SsidSettingActivity activity;

    public SsidUpdateTask(SsidSettingActivity ssidSettingActivity, Handler handler, SsidSettingResultListener ssidSettingResultListener) {
        super(handler, ssidSettingResultListener);
        this.activity = ssidSettingActivity;
    }

    @Override
    public final Object getResult() throws Exception {
        // Only config and its ssidList are set on this new object, so the request carries just the
        // one SSID entry built below.
        final NetworkDeviceAp networkDeviceAp = new NetworkDeviceAp();
        networkDeviceAp.config = new NetworkDeviceAp.NetworksConfig();
        final ArrayList<NetworkDeviceAp.SsidStatus> ssidList = new ArrayList<>();
        NetworkDeviceAp.SsidStatus ssidStatus = activity.ssidStatus;
        // When the override box is unchecked, the edited status is replaced by a fresh one with
        // the same id and false; for example, id 3 becomes SsidStatus(3, false). When it is
        // checked, the activity's status object is sent as it is.
        if (!activity.overrideCheckBox.isChecked()) {
            ssidStatus = new NetworkDeviceAp.SsidStatus(this.activity.ssidStatus.id, false);
        }
        ssidList.add(ssidStatus);
        networkDeviceAp.config.ssidList = ssidList;
        return EzmGsonUtils.parseJsonResult(StatusCode.class, EzmUtils.getEzmClient().updateAp(this.activity.orgId, this.activity.hvId, this.activity.networkId, this.activity.deviceId, networkDeviceAp));
    }

    @Override
    public final void setFinish() {
    }
}
