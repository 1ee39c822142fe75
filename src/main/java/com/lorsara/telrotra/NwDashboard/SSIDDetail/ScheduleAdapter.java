/*
 * Shows a weekly availability schedule in a RecyclerView with one row per day, and writes edits
 * into the shared list of DailySchedule objects in place. setSchedules fills the list from server
 * data, or from seven all-day entries when that data is missing or not seven long, and then
 * reports a change to the listener. The template presets (always, everyday, weekday) are written
 * into a row's data only when that row is rebound with the "PAYLOAD_TEMPLATE" payload. The enabled
 * flag gates the controls of every row, and normalizeSchedules resets the times of unavailable
 * days before saving.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.ClickDispatcher;
import app.dashboard.DispatchingClickListener;
import app.telrotra.ui.CheckedChangeListener;
import app.switches.ui.ActionClickListener;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import my.util.EzmUtils;

public final class ScheduleAdapter extends RecyclerView.Adapter {
    public final ScheduleListener listener;
    /**
     * When false, bind disables the day circle, all-day switch and both time texts of each row;
     * the fragment sets it and then rebinds all rows.
     */
    public boolean enabled = false;
    /**
     * Raw list of DailySchedule objects indexed by row position; in the default list, 0 is Sunday
     * and 6 is Saturday. Rows edit these objects in place.
     */
    public ArrayList schedules;
    /**
     * Preset read by the payload bind; CUSTOM falls to the default branch there, so rows keep
     * their own times.
     */
    public EzmUtils.ScheduleTemplate scheduleTemplate = EzmUtils.ScheduleTemplate.CUSTOM;

    public ScheduleAdapter(ScheduleListener scheduleListener) {
        this.listener = scheduleListener;
    }

    /**
     * Reuses the existing list rather than replacing it. A list that is null or does not hold
     * exactly seven entries is replaced by defaults, e.g. a five-entry list yields Sunday to
     * Saturday, each available 00:00 to 24:00.
     */
    public final void setSchedules(List<SsidDetails.DailySchedule> list) {
        if (this.schedules == null) {
            this.schedules = new ArrayList();
        } else {
            this.schedules.clear();
        }
        if (list == null || list.size() != 7) {
            this.schedules.add(new SsidDetails.DailySchedule("sunday", true, "00:00", "24:00"));
            this.schedules.add(new SsidDetails.DailySchedule("monday", true, "00:00", "24:00"));
            this.schedules.add(new SsidDetails.DailySchedule("tuesday", true, "00:00", "24:00"));
            this.schedules.add(new SsidDetails.DailySchedule("wednesday", true, "00:00", "24:00"));
            this.schedules.add(new SsidDetails.DailySchedule("thursday", true, "00:00", "24:00"));
            this.schedules.add(new SsidDetails.DailySchedule("friday", true, "00:00", "24:00"));
            this.schedules.add(new SsidDetails.DailySchedule("saturday", true, "00:00", "24:00"));
            // Installing defaults switches to ALWAYS, rebinds all seven rows with the template
            // payload and tells the listener, so the host sees a change even though the user
            // edited nothing.
            this.scheduleTemplate = EzmUtils.ScheduleTemplate.ALWAYS;
            notifyItemRangeChanged(0, 7, "PAYLOAD_TEMPLATE");
            this.listener.onScheduleChanged();
            return;
        }
        // addAll copies references, so later row edits change the caller's DailySchedule objects
        // too.
        this.schedules.addAll(list);
        notifyDataSetChanged();
    }

    /**
     * Rewrites every unavailable day to 00:00–24:00 in place and returns the adapter's own list,
     * not a copy; the fragment puts it straight into the save request.
     */
    public final ArrayList normalizeSchedules() {
        Iterator it = this.schedules.iterator();
        while (it.hasNext()) {
            SsidDetails.DailySchedule dailySchedule = (SsidDetails.DailySchedule) it.next();
            if (!dailySchedule.is_available) {
                dailySchedule.start_time = "00:00";
                dailySchedule.end_time = "24:00";
            }
        }
        return this.schedules;
    }

    /**
     * Fixed at seven rows whatever the list holds, so setSchedules must run before the first bind,
     * because bind indexes schedules directly.
     */
    public final int getItemCount() {
        return 7;
    }

    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ((ScheduleViewHolder) holder).bind(position);
    }

    /**
     * With no payload this is a full bind. With PAYLOAD_TEMPLATE it first overwrites the row's
     * DailySchedule from the current template and then binds; any other payload leaves the row as
     * it is.
     */
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List list) {
        if (list.isEmpty()) {
            onBindViewHolder(holder, position);
        } else if (((String) list.get(0)).equals("PAYLOAD_TEMPLATE")) {
            ScheduleViewHolder scheduleViewHolder = (ScheduleViewHolder) holder;
            SsidDetails.DailySchedule dailySchedule = (SsidDetails.DailySchedule) this.schedules.get(position);
            switch (this.scheduleTemplate) {
                // EVERYDAY makes every day available from 08:00 to 17:00.
                case EVERYDAY:
                    dailySchedule.is_available = true;
                    dailySchedule.start_time = "08:00";
                    dailySchedule.end_time = "17:00";
                    break;
                case WEEKDAY:
                    // Positions 0 and 6 are Sunday and Saturday
                    if (position == 0 || position == 6) {
                        dailySchedule.is_available = false;
                        dailySchedule.start_time = "00:00";
                        dailySchedule.end_time = "24:00";
                    } else {
                        dailySchedule.is_available = true;
                        dailySchedule.start_time = "08:00";
                        dailySchedule.end_time = "17:00";
                    }
                    break;
                case ALWAYS:
                    dailySchedule.is_available = true;
                    dailySchedule.start_time = "00:00";
                    dailySchedule.end_time = "24:00";
                    break;
                // CUSTOM leaves the row's data untouched and only redraws it.
                default:
                    break;
            }
            scheduleViewHolder.bind(position);
        }
    }

    @Override // androidx.recyclerview.widget.RecyclerView.Adapter
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new ScheduleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_schedule, viewGroup, false));
    }

    /**
     * One day row. It reads its data through the outer adapter's schedules and enabled fields, and
     * each of its view listeners receives this holder.
     */
    public final class ScheduleViewHolder extends RecyclerView.ViewHolder {
        public final ScheduleAdapter adapter = ScheduleAdapter.this;
        public static final int DEFAULT_TYPE = 0;
        public final Context context;
        public SwitchCompat allDaySwitch;
        public ConstraintLayout dayContainer;
        public TextView endText;
        public TextView startText;
        public TextView title;

        public ScheduleViewHolder(View view) {
            super(view);
            this.context = view.getContext();
            this.title = (TextView) view.findViewById(R.id.tv_title);
            this.dayContainer = (ConstraintLayout) view.findViewById(R.id.cl_week);
            this.allDaySwitch = (SwitchCompat) view.findViewById(R.id.sw_all_day);
            this.startText = (TextView) view.findViewById(R.id.tv_start);
            this.endText = (TextView) view.findViewById(R.id.tv_end);
            this.dayContainer.setOnClickListener(new DispatchingClickListener(4, this));
            this.allDaySwitch.setOnCheckedChangeListener(new CheckedChangeListener(8, this));
            this.startText.setOnClickListener(new ActionClickListener(13, this));
            this.endText.setOnClickListener(new ClickDispatcher(8, this));
        }

        /**
         * Applies the adapter's enabled flag to all four controls, then draws the day label, a
         * filled or outlined circle for availability, and the times. Unavailable days and null
         * times show "--".
         */
        @SuppressLint({"SetTextI18n", "UseCompatLoadingForDrawables"})
        public final void bind(int day) {
            this.dayContainer.setEnabled(enabled);
            this.allDaySwitch.setEnabled(enabled);
            this.startText.setEnabled(enabled);
            this.endText.setEnabled(enabled);

            SsidDetails.DailySchedule dailySchedule = (SsidDetails.DailySchedule) schedules.get(day);
            String weekDay = dailySchedule.week_day;
            String weekDayDisplay;
            // Known day names map to short labels; any other name is capitalized whole, e.g.
            // "holiday" becomes "Holiday".
            switch (weekDay) {
                case "sunday":
                    weekDayDisplay = "SUN";
                    break;
                case "monday":
                    weekDayDisplay = "Mon";
                    break;
                case "tuesday":
                    weekDayDisplay = "Tue";
                    break;
                case "saturday":
                    weekDayDisplay = "Sat";
                    break;
                case "wednesday":
                    weekDayDisplay = "Wed";
                    break;
                case "thursday":
                    weekDayDisplay = "Thr";
                    break;
                case "friday":
                    weekDayDisplay = "Fri";
                    break;
                default:
                    weekDayDisplay = weekDay.substring(0, 1).toUpperCase() + weekDay.substring(1).toLowerCase();
                    break;
            }

            boolean isAvailable = dailySchedule.is_available;
            // Normalizes case again, so "SUN" is shown as "Sun".
            this.title.setText(weekDayDisplay.substring(0, 1).toUpperCase() + weekDayDisplay.substring(1).toLowerCase());
            this.title.setTextColor(this.context.getColor(isAvailable ? R.color.textColorButton : R.color.textColorGrey9));
            this.dayContainer.setBackground(this.context.getDrawable(isAvailable ? R.drawable.ic_circle_primary : R.drawable.ic_circle_stroke));
            this.startText.setText(isAvailable ? (dailySchedule.start_time != null ? dailySchedule.start_time : "--") : "--");
            this.endText.setText(isAvailable ? (dailySchedule.end_time != null ? dailySchedule.end_time : "--") : "--");
            // The switch state comes from the displayed texts, so an unavailable day showing "--"
            // is never checked.
            syncAllDaySwitch();
        }

        // Start options are the hours before the end hour; end options the hours after the start hour.
        public final String[] getTimeOptions(boolean forStart) {
            // Hours are read from the displayed texts, and a text that does not parse, such as
            // "--", counts as hour 0. E.g. with start 08:00 and end 17:00, start options run
            // 00:00–16:00 and end options 09:00–24:00; with end "--" the start list is empty.
            String text = this.startText.getText().toString();
            int endHour = 0;
            int startHour = 0;
            try {
                startHour = Integer.parseInt(text.split(":")[0]);
            } catch (Exception ignored) {
            }

            String text2 = this.endText.getText().toString();
            try {
                endHour = Integer.parseInt(text2.split(":")[0]);
            } catch (Exception ignored) {
            }

            ArrayList arrayList = new ArrayList();
            if (forStart) {
                for (int i2 = 0; i2 < endHour; i2++) {
                    arrayList.add(formatHour(i2));
                }
            } else {
                // Increments before adding, so the start hour itself is excluded and 24:00 is the
                // last option.
                while (true) {
                    startHour++;
                    if (startHour > 24) {
                        break;
                    }
                    arrayList.add(formatHour(startHour));
                }
            }
            return (String[]) arrayList.toArray(new String[0]);
        }

        /**
         * Zero-pads to two digits and appends ":00", e.g. 7 gives "07:00" and 24 gives "24:00".
         */
        public static String formatHour(int hour) {
            try {
                return (hour < 10 ? "0" + hour : String.valueOf(hour)) + ":00";
            } catch (Exception e) {
                return "00:00";
            }
        }

        /** A schedule row's start time picked from getTimeOptions(true), as TimezonePickerListener kind 2 does for the end. */
        public final void updateStartTime(int position) {
            // The index must come from a picker built from the same texts, because the options are
            // rebuilt here. The DailySchedule is found by the holder's current adapter position,
            // then the text, the switch and the listener are updated in that order.
            String picked = getTimeOptions(true)[position];
            ((SsidDetails.DailySchedule) adapter.schedules.get(getAbsoluteAdapterPosition())).start_time = picked;
            startText.setText(picked);
            // Resyncs before notifying, so picking 00:00 while the end is 24:00 checks the switch.
            syncAllDaySwitch();
            adapter.listener.onScheduleChanged();
        }

        /**
         * setChecked runs the switch listener set in the constructor whenever the computed state
         * differs from the current one.
         */
        public final void syncAllDaySwitch() {
            allDaySwitch.setChecked(this.startText.getText().toString().equals("00:00") && this.endText.getText().toString().equals("24:00"));
        }
    }

    /**
     * Implemented by the fragment; onScheduleChanged is called by setSchedules when it installs
     * defaults and by updateStartTime.
     */
    public static interface ScheduleListener {
        void onScheduleChanged();

        void onScheduleReset();
    }
}
