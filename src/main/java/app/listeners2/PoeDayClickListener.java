/*
 * Opens the schedule detail for one weekday of a PoE schedule row when that day's view is clicked.
 * The holder supplies both the row position and the owning adapter. The adapter's callback is cast
 * to PoESchedulingActivity, so it must be that activity. The mode picks the day: the holder
 * attaches mode 0 to the Sunday view and mode 1 to the Friday view.
 */
package app.listeners2;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingActivity;
import com.lorsara.util.ezmcloud.model.SwitchPoEScheduling;

import java.util.ArrayList;

public final class PoeDayClickListener implements View.OnClickListener {
    public final int mode;
    public final PoeScheduleAdapter.PoeScheduleViewHolder holder;

    public PoeDayClickListener(PoeScheduleAdapter.PoeScheduleViewHolder poeScheduleViewHolder, int mode) {
        this.mode = mode;
        this.holder = poeScheduleViewHolder;
    }

    @Override
    public final void onClick(View view) {
        // Every mode other than 0 is handled as Friday.
        switch (this.mode) {
            case 0:
                PoeScheduleAdapter.PoeScheduleViewHolder poeScheduleViewHolder = this.holder;
                PoeScheduleAdapter poeScheduleAdapter = poeScheduleViewHolder.adapter;
                PoeScheduleCallback poeScheduleCallback = poeScheduleAdapter.callback;
                int absoluteAdapterPosition = poeScheduleViewHolder.getAbsoluteAdapterPosition();
                // The port comes from the schedule at this holder's current position.
                // getDetailForDay returns the Sunday entry, or null when the row has none. When it
                // finds an entry, it also records this row as the adapter's expandedPosition.
                ArrayList arrayList = poeScheduleAdapter.schedules;
                ((PoESchedulingActivity) poeScheduleCallback).showScheduleDetail(((SwitchPoEScheduling) arrayList.get(absoluteAdapterPosition)).portNumber, poeScheduleViewHolder.getDetailForDay("sunday"));
                return;
            default:
                PoeScheduleAdapter.PoeScheduleViewHolder poeScheduleViewHolder2 = this.holder;
                PoeScheduleAdapter poeScheduleAdapter2 = poeScheduleViewHolder2.adapter;
                PoeScheduleCallback poeScheduleCallback2 = poeScheduleAdapter2.callback;
                int absoluteAdapterPosition2 = poeScheduleViewHolder2.getAbsoluteAdapterPosition();
                ArrayList arrayList2 = poeScheduleAdapter2.schedules;
                ((PoESchedulingActivity) poeScheduleCallback2).showScheduleDetail(((SwitchPoEScheduling) arrayList2.get(absoluteAdapterPosition2)).portNumber, poeScheduleViewHolder2.getDetailForDay("friday"));
                return;
        }
    }
}
