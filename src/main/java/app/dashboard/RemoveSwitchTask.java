/*
 * Background task that removes one switch, identified by its serial, from a network by calling the
 * cloud client's removeFitDevices, and returns the reply parsed as a StatusCode. The activity's
 * orgId and hvId are read when getResult runs, not when the task is built.
 */
package app.dashboard;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity_switch;
import com.lorsara.util.ezmcloud.model.FitDeviceInfo;
import com.lorsara.util.ezmcloud.model.StatusCode;

import java.util.ArrayList;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final
class RemoveSwitchTask extends EzmAsyncTask {

    public final String deviceSerial;
    public final String networkId;
    public final DashboardDeviceDetailActivity_switch activity;

    public RemoveSwitchTask(DashboardDeviceDetailActivity_switch activity, Handler h, SwitchResultListener l, String deviceSerial, String networkId) {
        super(h, l);
        this.activity = activity;
        this.deviceSerial = deviceSerial;
        this.networkId = networkId;
    }

    @Override
    public Object getResult() throws Exception {
        // removeFitDevices takes a list, so the single device is wrapped in a one-element list.
        var toDel = new ArrayList<FitDeviceInfo>();
        var device = new FitDeviceInfo(deviceSerial);
        toDel.add(device);
        return EzmGsonUtils.parseJsonResult(StatusCode.class,
                EzmUtils.getEzmClient().removeFitDevices(this.activity.orgId, this.activity.hvId, networkId, toDel));
    }

    @Override
    public void setFinish() {
    }
}
