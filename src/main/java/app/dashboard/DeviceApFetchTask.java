/*
 * Fetches one access point for a DashboardDeviceDetailActivity, using its orgId, hvId, networkId
 * and deviceId. It parses the reply into a NetworkDeviceAp and returns that from getResult, with
 * the DeviceApListener given to the base class.
 */
package app.dashboard;

import android.os.Handler;

import androidx.annotation.NonNull;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.util.ezmcloud.model.NetworkDeviceAp;

import cloud.ellazo.FitCloudApi;
import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public class DeviceApFetchTask extends EzmAsyncTask {
    public final DashboardDeviceDetailActivity activity;

    public DeviceApFetchTask(@NonNull final DashboardDeviceDetailActivity activity,
                             @NonNull final Handler handler,
                             @NonNull final DeviceApListener listener) {
        super(handler, listener);
        this.activity = activity;
    }

    @Override
    public Object getResult() throws Exception {
        FitCloudApi api = EzmUtils.getEzmClient();
        return EzmGsonUtils.parseJsonResult(NetworkDeviceAp.class,
                api.getAp(activity.orgId, activity.hvId, activity.networkId, activity.deviceId));
    }

    @Override
    public void setFinish() {
        // Locks pendingTasks itself so this removal does not interleave with other code that
        // synchronises on the same collection.
        synchronized (activity.pendingTasks) {
            activity.pendingTasks.remove(getThis());
        }
    }
}
