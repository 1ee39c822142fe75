/*
 * Receives the loaded PoE schedules for PoESchedulingActivity. It counts how many returned ports
 * are in the activity's portNumbers, replaces the adapter's schedules and redraws the whole list.
 * The loading state is cleared on both success and failure.
 */
package app.listeners2;

import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingActivity;
import com.lorsara.util.ezmcloud.model.SwitchPoEScheduling;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import my.util.EzmAsyncTask;
import my.util.EzmResultList;

public final class PoeScheduleLoadListener implements EzmAsyncTask.EzmCloudTaskResultListener {
    public final PoESchedulingActivity activity;

    public PoeScheduleLoadListener(PoESchedulingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onSuccess(Object obj) {
        EzmResultList ezmResultList = (EzmResultList) obj;
        PoESchedulingActivity poESchedulingActivity = this.activity;
        // The count is reset before counting so that a reload does not add to the previous total;
        // each port number must parse as an int.
        poESchedulingActivity.matchingPortCount = 0;
        Iterator it = ezmResultList.list.iterator();
        while (it.hasNext()) {
            SwitchPoEScheduling switchPoEScheduling = (SwitchPoEScheduling) it.next();
            if (poESchedulingActivity.portNumbers.contains(Integer.parseInt(switchPoEScheduling.portNumber))) {
                poESchedulingActivity.matchingPortCount++;
            }
        }
        PoeScheduleAdapter poeScheduleAdapter = activity.adapter;
        List list = ezmResultList.list;
        // The list is cleared even when the result is empty, so an empty reply empties the list on
        // screen.
        poeScheduleAdapter.schedules.clear();
        if (list != null && list.size() > 0) {
            poeScheduleAdapter.schedules.addAll(new ArrayList(list));
        }
        poeScheduleAdapter.notifyDataSetChanged();
        activity.setLoading(false);
    }

    @Override
    public final void onFailure(EzmAsyncTask.EzmTaskError ezmTaskError) {
        // On failure, the current schedules stay as they are; only the loading state ends.
        PoESchedulingActivity poESchedulingActivity = this.activity;
        poESchedulingActivity.setLoading(false);
    }
}
