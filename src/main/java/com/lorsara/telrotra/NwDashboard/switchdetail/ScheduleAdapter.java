/*
 * Backs a seven-row weekly on/off schedule list, one row per weekday, by reading and editing the
 * shared details array in place. The host picks a template, then requests a "PAYLOAD_TEMPLATE"
 * change per row; the payload overload of onBindViewHolder then rewrites that row's action and
 * times and rebinds it. Each DayViewHolder wires its listeners once and, on every click, looks up
 * the row's current entry via getLayoutPosition, changes it, and calls notifyItemChanged so bind
 * redraws from the data. Time editing and the all-day switch work only while template is CUSTOM;
 * tapping the day circle toggles on/off under any template.
 */
package com.lorsara.telrotra.NwDashboard.switchdetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.MainThread;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SwitchPoEScheduling;

import java.util.ArrayList;
import java.util.List;

import my.util.EzmUtils;

public final class ScheduleAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Always holds seven entries; when built by the constructor, index 0 is Sunday through index 6
     * Saturday, an order the WEEKDAY template relies on. A caller-supplied seven-entry array is
     * stored by reference, so row edits land in the caller's own objects.
     */
    @NonNull
    public final SwitchPoEScheduling.SchedulingDetail[] details;

    public final ScheduleListener listener;
    /**
     * Read on every bind, so a change shows only after the rows are rebound.
     */
    public boolean editable;

    public ScheduleAdapter(ScheduleListener listener, boolean editable, SwitchPoEScheduling.SchedulingDetail[] details) {
        this.listener = listener;
        this.editable = editable;
        // Any array not of exactly seven entries is dropped, and a fresh Sunday-to-Saturday set is
        // built from weekday names alone. For example, a three-entry input yields seven new
        // details and keeps none of the three.
        if (details.length != 7) {
            this.details = new SwitchPoEScheduling.SchedulingDetail[7];
            this.details[0] = new SwitchPoEScheduling.SchedulingDetail("sunday");
            this.details[1] = new SwitchPoEScheduling.SchedulingDetail("monday");
            this.details[2] = new SwitchPoEScheduling.SchedulingDetail("tuesday");
            this.details[3] = new SwitchPoEScheduling.SchedulingDetail("wednesday");
            this.details[4] = new SwitchPoEScheduling.SchedulingDetail("thursday");
            this.details[5] = new SwitchPoEScheduling.SchedulingDetail("friday");
            this.details[6] = new SwitchPoEScheduling.SchedulingDetail("saturday");
        } else {
            this.details = details;
        }

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DayViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_schedule, parent, false));
    }

    /**
     * The id comes from the weekday name, not the row index, so Monday is 1 wherever it sits; an
     * unrecognised weekday maps to 7.
     */
    @Override
    public long getItemId(int position) {
        switch (details[position].weekday) {
            case "sunday":
                return 0L;
            case "monday":
                return 1L;
            case "tuesday":
                return 2L;
            case "wednesday":
                return 3L;
            case "thursday":
                return 4L;
            case "friday":
                return 5L;
            case "saturday":
                return 6L;
            default:
                return 7L;
        }
    }

    @MainThread
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((DayViewHolder) holder).bind(position);
    }

    /**
     * An empty payload list means a full bind. Only a first payload equal to "PAYLOAD_TEMPLATE"
     * triggers the template rewrite; any other payload leaves the row untouched.
     */
    @MainThread
    @Override
    public final void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (((String) payloads.get(0)).equals("PAYLOAD_TEMPLATE")) {
            final SwitchPoEScheduling.SchedulingDetail detail = details[position];
            switch (template) {
                case ALWAYS:
                    detail.action = "on";
                    detail.startTime = "00:00";
                    detail.endTime = "24:00";
                    break;
                case EVERYDAY:
                    detail.action = "on";
                    detail.startTime = "08:00";
                    detail.endTime = "17:00";
                    break;
                case WEEKDAY:
                    // Positions are used rather than weekday names, so this holds only while the
                    // array runs Sunday at 0 to Saturday at 6.
                    if (position == 0 || position == 6) {// SUNDAY Or SATURDAY
                        detail.action = "off";
                        detail.startTime = "00:00";
                        detail.endTime = "24:00";
                    } else {//MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY
                        detail.action = "on";
                        detail.startTime = "08:00";
                        detail.endTime = "17:00";
                    }
                    break;
                case CUSTOM:
                    break;
            }
            // Every preset template also turns the reset off and sets its time back to 12:00;
            // CUSTOM keeps whatever the row already had.
            if (template != EzmUtils.ScheduleTemplate.CUSTOM) {
                detail.isResetEnabled = false;
                detail.resetTime = "12:00";
            }
            ((DayViewHolder) holder).bind(position);
        }
    }

    @Override
    public int getItemCount() {
        return details.length;
    }

    /**
     * Gates the holder's time listeners and the all-day switch: any value other than CUSTOM makes
     * them return early.
     */
    public EzmUtils.ScheduleTemplate template = EzmUtils.ScheduleTemplate.CUSTOM;

    /**
     * Zero-pads single digits and appends ":00", for example 5 gives "05:00" and 17 gives "17:00".
     * This keeps the strings in the same form the schedule uses, so they compare in time order.
     */
    public static String formatHour(ScheduleAdapter context, int hour) {
        String formattedHour = "00:00";
        try {
            if (hour < 10) formattedHour = "0" + hour + ":00";
            else formattedHour = hour + ":00";
        } catch (Exception ignored) {
        }
        return formattedHour;
    }

    /**
     * Listeners are set once in the constructor but read the row at event time through
     * getLayoutPosition, so a recycled holder always edits the entry it currently shows.
     */
    public final class DayViewHolder extends RecyclerView.ViewHolder {
        public final ScheduleAdapter adapter = ScheduleAdapter.this;
        public final static int defaultViewType = 0;
        public final Context context;
        public TextView title;
        public TextView startText;
        public TextView endText;
        public ConstraintLayout dayLayout;
        public SwitchCompat allDaySwitch;

        public DayViewHolder(@NonNull View itemView) {
            super(itemView);
            this.context = itemView.getContext();
            this.title = itemView.findViewById(R.id.tv_title);
            this.startText = itemView.findViewById(R.id.tv_start);
            this.endText = itemView.findViewById(R.id.tv_end);
            this.dayLayout = itemView.findViewById(R.id.cl_week);
            this.allDaySwitch = itemView.findViewById(R.id.sw_all_day);

            // Toggling only flips action between "on" and "off"; the start and end strings stay as
            // they were and are just hidden as "--" while the row is off.
            this.dayLayout.setOnClickListener(view -> {
                final int position = getLayoutPosition();
                final SwitchPoEScheduling.SchedulingDetail detail = details[position];
                detail.action = "on".equals(detail.action) ? "off" : "on";
                ScheduleAdapter.this.notifyItemChanged(position);
            });

            this.allDaySwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                if (template != EzmUtils.ScheduleTemplate.CUSTOM) return;
                // isPressed separates a user touch from the setChecked call that
                // updateAllDaySwitch makes during bind. Without this check, rebinding would
                // rewrite the times and trigger another rebind.
                if (buttonView.isPressed()) {
                    final int position = getLayoutPosition();
                    final SwitchPoEScheduling.SchedulingDetail detail = details[position];
                    if (isChecked) {
                        detail.startTime = "00:00";
                        detail.endTime = "24:00";
                    } else {
                        detail.startTime = "08:00";
                        detail.endTime = "17:00";
                    }
                    ScheduleAdapter.this.notifyItemChanged(position);
                }
            });

            // Each tap moves the start forward one hour, from 00:00 up to 23:00.
            this.startText.setOnClickListener(view -> {
                if (template != EzmUtils.ScheduleTemplate.CUSTOM) return;
                final int position = getLayoutPosition();
                final SwitchPoEScheduling.SchedulingDetail detail = details[position];
                switch (detail.startTime) {
                    case "00:00":
                        detail.startTime = "01:00";
                        break;
                    case "01:00":
                        detail.startTime = "02:00";
                        break;
                    case "02:00":
                        detail.startTime = "03:00";
                        break;
                    case "03:00":
                        detail.startTime = "04:00";
                        break;
                    case "04:00":
                        detail.startTime = "05:00";
                        break;
                    case "05:00":
                        detail.startTime = "06:00";
                        break;
                    case "06:00":
                        detail.startTime = "07:00";
                        break;
                    case "07:00":
                        detail.startTime = "08:00";
                        break;
                    case "08:00":
                        detail.startTime = "09:00";
                        break;
                    case "09:00":
                        detail.startTime = "10:00";
                        break;
                    case "10:00":
                        detail.startTime = "11:00";
                        break;
                    case "11:00":
                        detail.startTime = "12:00";
                        break;
                    case "12:00":
                        detail.startTime = "13:00";
                        break;
                    case "13:00":
                        detail.startTime = "14:00";
                        break;
                    case "14:00":
                        detail.startTime = "15:00";
                        break;
                    case "15:00":
                        detail.startTime = "16:00";
                        break;
                    case "16:00":
                        detail.startTime = "17:00";
                        break;
                    case "17:00":
                        detail.startTime = "18:00";
                        break;
                    case "18:00":
                        detail.startTime = "19:00";
                        break;
                    case "19:00":
                        detail.startTime = "20:00";
                        break;
                    case "20:00":
                        detail.startTime = "21:00";
                        break;
                    case "21:00":
                        detail.startTime = "22:00";
                        break;
                    case "22:00":
                        detail.startTime = "23:00";
                        break;
                    // "23:00", or any value not in the list, wraps the start back to 00:00 and
                    // widens the end to 24:00.
                    default:
                        detail.startTime = "00:00";
                        detail.endTime = "24:00";
                        break;
                }
                // Zero-padded "HH:MM" strings compare in time order, so this pushes the end to
                // 24:00 when the start catches up. For example, start 16:00 and end 17:00 step to
                // start 17:00, which ties, so the end becomes 24:00.
                if ((detail.startTime).compareTo(detail.endTime) >= 0) {
                    detail.endTime = "24:00";
                }
                ScheduleAdapter.this.notifyItemChanged(position);
            });

            // Each tap moves the end forward one hour, up to 24:00.
            this.endText.setOnClickListener(view -> {
                if (template != EzmUtils.ScheduleTemplate.CUSTOM) return;
                final int position = getLayoutPosition();
                final SwitchPoEScheduling.SchedulingDetail detail = details[position];
                switch (detail.endTime) {
                    case "00:00":
                        detail.endTime = "01:00";
                        break;
                    case "01:00":
                        detail.endTime = "02:00";
                        break;
                    case "02:00":
                        detail.endTime = "03:00";
                        break;
                    case "03:00":
                        detail.endTime = "04:00";
                        break;
                    case "04:00":
                        detail.endTime = "05:00";
                        break;
                    case "05:00":
                        detail.endTime = "06:00";
                        break;
                    case "06:00":
                        detail.endTime = "07:00";
                        break;
                    case "07:00":
                        detail.endTime = "08:00";
                        break;
                    case "08:00":
                        detail.endTime = "09:00";
                        break;
                    case "09:00":
                        detail.endTime = "10:00";
                        break;
                    case "10:00":
                        detail.endTime = "11:00";
                        break;
                    case "11:00":
                        detail.endTime = "12:00";
                        break;
                    case "12:00":
                        detail.endTime = "13:00";
                        break;
                    case "13:00":
                        detail.endTime = "14:00";
                        break;
                    case "14:00":
                        detail.endTime = "15:00";
                        break;
                    case "15:00":
                        detail.endTime = "16:00";
                        break;
                    case "16:00":
                        detail.endTime = "17:00";
                        break;
                    case "17:00":
                        detail.endTime = "18:00";
                        break;
                    case "18:00":
                        detail.endTime = "19:00";
                        break;
                    case "19:00":
                        detail.endTime = "20:00";
                        break;
                    case "20:00":
                        detail.endTime = "21:00";
                        break;
                    case "21:00":
                        detail.endTime = "22:00";
                        break;
                    case "22:00":
                        detail.endTime = "23:00";
                        break;
                    case "23:00":
                        detail.endTime = "24:00";
                        break;
                    // "24:00", or any unlisted value, wraps the end to 00:00.
                    default:
                        detail.endTime = "00:00";
                        break;
                }
                // After the wrap to 00:00, every start compares as greater or equal, so the start
                // is also reset to 00:00. In other cases, only a start at or past the new end is
                // pulled back to midnight.
                if ((detail.startTime).compareTo(detail.endTime) >= 0) {
                    detail.startTime = "00:00";
                }
                ScheduleAdapter.this.notifyItemChanged(position);
            });
        }

        /**
         * Enables or disables all four controls from editable, then draws the title, colours and
         * times from the row's detail.
         */
        @SuppressLint("SetTextI18n")
        public void bind(int position) {
            this.dayLayout.setEnabled(ScheduleAdapter.this.editable);
            this.allDaySwitch.setEnabled(ScheduleAdapter.this.editable);
            this.startText.setEnabled(ScheduleAdapter.this.editable);
            this.endText.setEnabled(ScheduleAdapter.this.editable);

            SwitchPoEScheduling.SchedulingDetail detail = details[position];
            String day;
            switch (detail.weekday) {
                case "sunday":
                    day = "SUN";
                    break;
                case "monday":
                    day = "Mon";
                    break;
                case "tuesday":
                    day = "Tue";
                    break;
                case "wednesday":
                    day = "Wed";
                    break;
                case "thursday":
                    day = "Thr";
                    break;
                case "friday":
                    day = "Fri";
                    break;
                case "saturday":
                    day = "Sat";
                    break;
                // Names outside the seven known weekdays are shown with the first letter upper
                // case and the rest lower case.
                default:
                    day = detail.weekday.substring(0, 1).toUpperCase() + detail
                            .weekday.substring(1).toLowerCase();
                    break;
            }

            final boolean isActive = "on".equals(detail.action);
            // The case is normalised again here, so the "SUN" label above is displayed as "Sun".
            title.setText(day.substring(0, 1).toUpperCase() + day.substring(1).toLowerCase());
            title.setTextColor(context.getColor(
                    isActive ? R.color.textColorButton : R.color.textColorGrey9
            ));

            dayLayout.setBackground(context.getDrawable(isActive ?
                    R.drawable.ic_circle_primary : R.drawable.ic_circle_stroke
            ));

            // Inactive rows, or rows with a null time, show "--" instead of a time.
            startText.setText(isActive && null != detail.startTime ? detail.startTime : "--");
            endText.setText(isActive && null != detail.endTime ? detail.endTime : "--");

            // This must run after the texts are set, because it reads them. An inactive row shows
            // "--", so its switch is always unchecked.
            updateAllDaySwitch();
        }

        /**
         * The hour lists are built from the displayed text, not from details.
         */
        public String[] getHourOptions(boolean isEndTime) {
            int startHour = 0;
            String startTime = startText.getText().toString();
            try {
                String[] lists = startTime.split(":");
                // Text that does not parse, such as "--", leaves the hour at 0.
                startHour = Integer.parseInt(lists[0]);
            } catch (Exception ignored) {
            }
            int endHour = 0;
            String endTime = endText.getText().toString();
            try {
                String[] lists = endTime.split(":");
                endHour = Integer.parseInt(lists[0]);
            } catch (Exception ignored) {
            }
            List<String> list = new ArrayList<>();
            // For the end choice this lists hours 0 up to one below the shown end hour. An end of
            // 17:00 gives "00:00" through "16:00", which is 17 entries.
            if (isEndTime) {
                for (int j = 0; j < endHour; j++) {
                    list.add(ScheduleAdapter.formatHour(ScheduleAdapter.this, j));
                }
            } else {
                // Otherwise this lists hours after the shown start hour, up to 24. A start of
                // 08:00 gives "09:00" through "24:00", which is 16 entries; a start of 24 gives an
                // empty array.
                for (int i = startHour + 1; i <= 24; i++) {
                    list.add(ScheduleAdapter.formatHour(ScheduleAdapter.this, i));
                }
            }
            return list.toArray(new String[]{});
        }

        /**
         * A row counts as all day only when it shows exactly 00:00 to 24:00. Because setChecked
         * here is not a press, the switch listener ignores it.
         */
        public void updateAllDaySwitch() {
            final boolean isAllDay = "00:00".equals(this.startText.getText().toString()) &&
                    "24:00".equals(this.endText.getText().toString());
            this.allDaySwitch.setChecked(isAllDay);
        }
    }

    /**
     * Two callbacks with no arguments; the implementation passed to the constructor is kept in
     * listener.
     */
    public interface ScheduleListener {
        void onTimeSelectionRequested();

        void onWeekdaySelectionRequested();
    }
}
