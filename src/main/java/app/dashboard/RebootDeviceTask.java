/*
 * Background task that sends a reboot request for one device through the cloud client. Its result
 * is the reply parsed as a StatusCode, which RebootDeviceResultListener casts and checks. When
 * finished, the task removes itself from the activity's pendingTasks.
 */
package app.dashboard;

import android.os.Handler;
import android.util.Log;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final
class RebootDeviceTask extends EzmAsyncTask {

    public final DashboardDeviceDetailActivity activity;
    public final String tenant;
    public final String uid;
    public final String token;
    public final String deviceId;

    public RebootDeviceTask(DashboardDeviceDetailActivity activity, Handler h, RebootDeviceResultListener l, String tenant, String uid, String token, String deviceId) {
        super(h, l);
        this.activity = activity;
        this.tenant = tenant;
        this.uid = uid;
        this.token = token;
        this.deviceId = deviceId;
    }

    @Override
    public Object getResult() throws Exception {
        Log.d("DashDeviceDetail", "try reboot device... " + this . tenant + ":" + this . uid + "/" + this . token + "/" + this.deviceId);
        // Exceptions from the client call or the parser propagate out of getResult.
        return EzmGsonUtils.parseJsonResult(StatusCode.class, EzmUtils.getEzmClient().rebootDevice(this.tenant, this.uid, this.token, this.deviceId));
    }

    @Override
    public void setFinish() {

        // The list is shared with the activity, so removal locks on the list itself and does not
        // interleave with other blocks synchronised on it.
        synchronized ( this.activity.pendingTasks ) {
            activity . pendingTasks.remove (getThis());
        }
    }
}
