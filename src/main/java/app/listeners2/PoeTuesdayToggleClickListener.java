/*
 * Handles two different clicks of a PoE schedule row, chosen by mode. Mode 0, set on the Tuesday
 * view, opens that day's schedule detail like the other day listeners. Mode 1, set on the check
 * mark, toggles the row's selection, which is stored as one-based row keys in the adapter's
 * selectedPositions and mirrored in the check mark's tag.
 */
package app.listeners2;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.switchdetail.PoESchedulingActivity;
import com.lorsara.util.ezmcloud.model.SwitchPoEScheduling;

import java.util.ArrayList;

public final class PoeTuesdayToggleClickListener implements View.OnClickListener {
    public final PoeScheduleAdapter.PoeScheduleViewHolder holder;
    public final int mode;

    public PoeTuesdayToggleClickListener(PoeScheduleAdapter.PoeScheduleViewHolder poeScheduleViewHolder, int mode) {
        this.mode = mode;
        this.holder = poeScheduleViewHolder;
    }

    @Override
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                PoeScheduleAdapter.PoeScheduleViewHolder poeScheduleViewHolder = this.holder;
                PoeScheduleAdapter poeScheduleAdapter = poeScheduleViewHolder.adapter;
                PoeScheduleCallback poeScheduleCallback = poeScheduleAdapter.callback;
                int absoluteAdapterPosition = poeScheduleViewHolder.getAbsoluteAdapterPosition();
                // As with the other days, a missing Tuesday entry passes null, and a found one
                // makes this row expandedPosition.
                ArrayList arrayList = poeScheduleAdapter.schedules;
                ((PoESchedulingActivity) poeScheduleCallback).showScheduleDetail(((SwitchPoEScheduling) arrayList.get(absoluteAdapterPosition)).portNumber, poeScheduleViewHolder.getDetailForDay("tuesday"));
                return;
            default:
                PoeScheduleAdapter.PoeScheduleViewHolder poeScheduleViewHolder2 = this.holder;
                // The tag written by setCheckedState holds the current state: a null or false tag
                // means unchecked, so the click checks the row, and a true tag unchecks it.
                boolean checked = true;
                if (view.getTag() != null && ((Boolean) view.getTag()).booleanValue()) {
                    checked = false;
                }
                PoeScheduleAdapter poeScheduleAdapter2 = poeScheduleViewHolder2.adapter;
                if (checked) {
                    // Position 0 is stored as key 1, matching onBindViewHolder and
                    // getSelectedSchedule.
                    poeScheduleAdapter2.selectedPositions.add(poeScheduleViewHolder2.getAbsoluteAdapterPosition() + 1);
                } else {
                    poeScheduleAdapter2.selectedPositions.remove(poeScheduleViewHolder2.getAbsoluteAdapterPosition() + 1);
                }
                poeScheduleViewHolder2.setCheckedState(checked);
                // The activity is told the new count only when the view reports itself pressed. A
                // click sent from code therefore updates the row and the set without calling
                // onSelectionChanged.
                if (view.isPressed()) {
                    PoeScheduleCallback poeScheduleCallback2 = poeScheduleAdapter2.callback;
                    int size = poeScheduleAdapter2.selectedPositions.size();
                    ((PoESchedulingActivity) poeScheduleCallback2).onSelectionChanged(size);
                }
                return;
        }
    }
}
