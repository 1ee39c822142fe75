/*
 * Asynchronous task that asks the cloud to reset PoE on one port of the activity's device. It
 * chooses the switch-specific call or the generic one by the activity's switchType, and parses the
 * reply as a StatusCode. When it finishes, it clears the activity's currentTask only if that still
 * refers to this task.
 */
package app.dashboard;

import android.os.Handler;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class PortResetTask extends EzmAsyncTask {
    public final DashboardDeviceDetailActivity_switch activity;
    public final String port;

    @Override
    public final Object getResult() throws Exception {
        JsonObject param = (new JsonObject());
        param.addProperty("port", port);
        // Every request sends a reset_interval of 3 alongside the port name.
        param.addProperty("reset_interval", 3);
        // Only SwitchType.Switch uses resetSwitchPoe. Any other value, including null, uses
        // resetPoe.
        JsonElement resultData = activity.switchType == EzmUtils.SwitchType.Switch ?
                EzmUtils.getEzmClient().resetSwitchPoe(activity.orgId, activity.hvId, activity.networkId, activity.deviceId, param) :
                EzmUtils.getEzmClient().resetPoe(activity.orgId, activity.hvId, activity.networkId, activity.deviceId, param);
        return EzmGsonUtils.parseJsonResult(StatusCode.class, resultData);
    }

    @Override
    public final void setFinish() {
        EzmAsyncTask task = getThis();
        // The identity check keeps an older task finishing late from clearing a newer task already
        // stored in currentTask.
        if (task == activity.currentTask) activity.currentTask = null;
    }

    public PortResetTask(DashboardDeviceDetailActivity_switch activity, Handler handler, SwitchDetailTaskListener listener, String port) {
        super(handler, listener);
        this.activity = activity;
        this.port = port;
    }
}
