/*
 * Sends a switch port update for the device in DashboardDeviceDetailActivity_switch. It passes the
 * request JSON as a string along with the switch type's tag, and parses the reply as an array of
 * StatusCode. SwitchRefreshListener then reloads the switch profile on success and on failure
 * alike.
 */
package app.dashboard;

import android.os.Handler;

import androidx.annotation.NonNull;

import cloud.ellazo.FitCloudApi;
import com.google.gson.JsonObject;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public class SwitchInfoTask extends EzmAsyncTask {
    public final DashboardDeviceDetailActivity_switch activity;
    /**
     * The field holds the caller's object and is serialised only when getResult runs, so changes
     * made to it before then are sent.
     */
    public final JsonObject request;

    public SwitchInfoTask(@NonNull final DashboardDeviceDetailActivity_switch activity,
                          @NonNull final Handler handler,
                          @NonNull final SwitchRefreshListener listener,
                          @NonNull JsonObject request) {
        super(handler, listener);
        this.activity = activity;
        this.request = request;
    }

    @Override
    public void setFinish() {
        // do nothing
    }

    @Override
    public Object getResult() throws Exception {
        FitCloudApi api = EzmUtils.getEzmClient();
        return EzmGsonUtils.parseJsonListResult(StatusCode[].class,
                api.updateSwitchPorts(activity.orgId, activity.hvId, activity.networkId,
                        activity.switchType.getTag(), activity.deviceId, request.toString()));
    }
}
