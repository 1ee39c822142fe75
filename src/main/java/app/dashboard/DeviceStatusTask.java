/*
 * Asynchronous cloud task that removes one fit device, identified by deviceSerial, from the
 * activity's orgId and hvId using sessionToken. It parses the JSON reply into a StatusCode. The
 * handler and listener go to the EzmAsyncTask superclass, and setFinish does no cleanup.
 */
package app.dashboard;

import android.os.Handler;

import com.google.gson.JsonElement;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.util.ezmcloud.model.FitDeviceInfo;
import com.lorsara.util.ezmcloud.model.StatusCode;

import java.util.ArrayList;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class DeviceStatusTask extends EzmAsyncTask {
    public final DashboardDeviceDetailActivity activity;
    public final String deviceSerial;
    public final String sessionToken;

    @Override
    public final Object getResult() throws Exception {
        // The removal call takes a list, so a one-element list is built around the single serial.
        final ArrayList<FitDeviceInfo> devices = new ArrayList();
        devices.add(new FitDeviceInfo(deviceSerial));
        Class<StatusCode> cls = StatusCode.class;
        JsonElement jsonData = EzmUtils.getEzmClient()
                .removeFitDevices(activity.orgId, activity.hvId, sessionToken, devices);

        // The parsed StatusCode is the task's result object, which the listener casts back to
        // StatusCode.
        return EzmGsonUtils.parseJsonResult(cls, jsonData);
    }

    @Override
    public final void setFinish() {
        /*do nothing*/
    }

    public DeviceStatusTask(DashboardDeviceDetailActivity activity,
                            Handler handler, DeviceDetailTaskListener listener,
                            String deviceSerial, String sessionToken) {
        super(handler, listener);
        this.activity = activity;
        this.deviceSerial = deviceSerial;
        this.sessionToken = sessionToken;
    }
}
