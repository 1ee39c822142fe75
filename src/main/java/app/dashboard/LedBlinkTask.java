/*
 * Asks the cloud API to blink the LED of the device shown in a DashboardDeviceDetailActivity,
 * sending a LedBlinking body whose apTimeout is 10. It returns the parsed StatusCode for
 * LedBlinkListener and, when finished, removes itself from the activity's pendingTasks.
 */
package app.dashboard;

import android.os.Handler;

import androidx.annotation.NonNull;

import cloud.ellazo.FitCloudApi;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetailActivity;
import com.lorsara.util.ezmcloud.model.LedBlinking;
import com.lorsara.util.ezmcloud.model.StatusCode;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public class LedBlinkTask extends EzmAsyncTask {
    /**
     * LedBlinkListener starts its countdown from its own timeout field, which is also 10.
     */
    public final int timeout = 10;

    public final DashboardDeviceDetailActivity activity;

    public LedBlinkTask(@NonNull final DashboardDeviceDetailActivity activity,
                        @NonNull final Handler handler,
                        @NonNull final LedBlinkListener listener) {
        super(handler, listener);
        this.activity = activity;
    }

    @Override
    public Object getResult() throws Exception {
        FitCloudApi api = EzmUtils.getEzmClient();
        LedBlinking parameters = new LedBlinking();
        parameters.apTimeout = timeout;
        return EzmGsonUtils.parseJsonResult(StatusCode.class,
                api.blinkLed(activity.orgId, activity.hvId, activity.networkId, activity.deviceId, parameters));
    }

    @Override
    public void setFinish() {
        // Synchronised on the collection so this removal does not overlap other access that locks
        // it.
        synchronized (activity.pendingTasks) {
            activity.pendingTasks.remove(getThis());
        }
    }
}
