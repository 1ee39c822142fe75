/*
 * Fetches the PoE schedules of the activity's device and parses the JSON reply into a list of
 * SwitchPoEScheduling. It is built with PoeScheduleLoadListener, which reads that list.
 */
package app.listeners2;

import android.os.Handler;

import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingActivity;
import com.lorsara.util.ezmcloud.model.SwitchPoEScheduling;

import my.util.EzmAsyncTask;
import my.util.EzmGsonUtils;
import my.util.EzmUtils;

public final class PoeScheduleLoadTask extends EzmAsyncTask {
    public final PoESchedulingActivity activity;

    public PoeScheduleLoadTask(PoESchedulingActivity poESchedulingActivity, Handler handler, PoeScheduleLoadListener poeScheduleLoadListener) {
        super(handler, poeScheduleLoadListener);
        this.activity = poESchedulingActivity;
    }

    @Override
    public final Object getResult() throws Exception {
        // The org, hv, network and device ids are read from the activity when this runs, not when
        // the task is built.
        return EzmGsonUtils.parseJsonListResult(SwitchPoEScheduling[].class, EzmUtils.getEzmClient().getPoeSchedules(this.activity.orgId, this.activity.hvId, this.activity.networkId, this.activity.deviceId));
    }

    @Override // my.util.EzmAsyncTask
    public final void setFinish() {
    }
}
