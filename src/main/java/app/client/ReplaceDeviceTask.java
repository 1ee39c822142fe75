/*
 * Asks the cloud client to replace the activity's device, sending an OrgDeviceReplacement that
 * carries the device ID given to this task. It parses the reply into a StatusCode for an
 * ActivityFinishListener. The replace radio button chooses the mode: replace when checked,
 * replace_and_deregister otherwise.
 */
package app.client;

import android.os.Handler;

import cloud.ellazo.FitCloudApi;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_Replace;
import com.lorsara.util.ezmcloud.model.OrgDeviceReplacement;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class ReplaceDeviceTask extends EzmAsyncTask {

    public final DashboardDeviceDetailActivity_Replace activity;
    public final String deviceId;

    @Override
    public final void setFinish() {
    }

    @Override
    public final Object getResult() throws Exception {
        final FitCloudApi ezmClient = EzmUtils.getEzmClient();
        // The radio button is read when getResult runs, so its state at that moment, not at
        // construction, decides the mode.
        final String mode = activity.replaceRadio.isChecked() ? "replace" : "replace_and_deregister";
        final OrgDeviceReplacement replacement = new OrgDeviceReplacement();
        // The request body carries the task's deviceId, while the request path uses the activity's
        // deviceId; these are two separate values.
        replacement.device_id = deviceId;
        replacement.mode = mode;
        return EzmGsonUtils.parseJsonResult(StatusCode.class, ezmClient.replaceDevice(activity.orgId, activity.hvId, activity.networkId, activity.deviceId, replacement));
    }

    public ReplaceDeviceTask(DashboardDeviceDetailActivity_Replace activity, Handler handler, ActivityFinishListener listener, String deviceId) {
        super(handler, listener);
        this.activity = activity;
        this.deviceId = deviceId;
    }
}
