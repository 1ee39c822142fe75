/*
 * Binds a list of per-port PoE schedules to rows that show a port label, a selection check mark
 * and seven weekday tracks, each filled with colored segments for the entries whose action is
 * "on". Rows are keyed by position plus one in the selected and tagged sets and in the tag name
 * map. The click listeners created in the view holder read the adapter's schedules and callback
 * and write selectedPositions and expandedPosition; onBindViewHolder reads them back to draw each
 * row. Tagged rows and disabled schedules show no day tracks, and rows other than the expanded one
 * use the faded color.
 */
package app.listeners2;

import android.content.Context;
import android.graphics.ColorFilter;
import android.graphics.PorterDuff;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SwitchPoEScheduling;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;

import androidx.core.content.ContextCompat;
import app.dashboard.DispatchingClickListener;
import app.dashboard.ViewClickListener;
import my.util.EzmUtils;

public final class PoeScheduleAdapter extends RecyclerView.Adapter {
    public final PoeScheduleCallback callback;
    /**
     * Read when a holder is created and again on every bind; the check mark is enabled only when
     * this is true and the row is not tagged.
     */
    public boolean editable;
    /**
     * Width in dp given to the view with id ll in each row: 60 when there are no tagged rows, 80
     * when there are any.
     */
    public final int labelWidth;
    /**
     * One-based keys (position + 1) of the rows the user has checked; the check mark listener
     * changes it, and a full bind or the partial update payload reads it.
     */
    public final HashSet selectedPositions = new HashSet();
    /**
     * One-based keys of tagged rows, copied in the constructor; a tagged row shows its tag name in
     * the label and has no day tracks and no usable check mark.
     */
    public final HashSet taggedPositions = new HashSet();
    /**
     * Position of the row whose day detail was last opened, or -1 when none has been; while it is
     * set, every other row draws its "on" segments in the faded color.
     */
    public int expandedPosition = -1;
    /**
     * Tag names keyed by one-based row key, appended to the port label of tagged rows.
     */
    public final HashMap tagNames = new HashMap();
    public final ArrayList schedules = new ArrayList();
    /**
     * Pixel width that stands for a full day of 144 slots when segments are sized and placed.
     */
    public final int timelineWidth;

    /**
     * Caches a row's views and colors and wires each weekday view and the check mark to its
     * listener once, at creation; later binds change only the content.
     */
    public final class PoeScheduleViewHolder extends RecyclerView.ViewHolder {
        // Owning adapter, used by the click listeners
        public final PoeScheduleAdapter adapter = PoeScheduleAdapter.this;
        public final Context context;
        public final int colorPrimary;
        public final int colorPrimaryAlpha;
        public ConstraintLayout detailLayout;
        public final View[] dayViews;
        public ImageView checkBox;
        public TextView portLabel;
        public final int segmentWidth;
        public View sundayView;
        public View mondayView;
        public View tuesdayView;
        public View wednesdayView;
        public View thursdayView;
        public View fridayView;
        public View saturdayView;
        public ConstraintLayout timelineLayout;

        public PoeScheduleViewHolder(View view) {
            super(view);
            Context context = view.getContext();
            this.context = context;
            this.colorPrimary = ContextCompat.getColor(context, R.color.colorPrimary);
            this.colorPrimaryAlpha = ContextCompat.getColor(context, R.color.color_colorPrimary_alpha);
            ContextCompat.getColor(context, R.color.background_poe_unavailable);
            ContextCompat.getColor(context, R.color.orangePrimaryLight);
            // Initial width of each segment view created on bind; the layout step then replaces it
            // with the computed width.
            this.segmentWidth = EzmUtils.convertDPtoPixel(context, 10.0f);
            EzmUtils.convertDPtoPixel(context, 1.5f);
            this.detailLayout = (ConstraintLayout) view.findViewById(R.id.cl_scheduling_detail);
            this.timelineLayout = (ConstraintLayout) view.findViewById(R.id.ll);
            this.checkBox = (ImageView) view.findViewById(R.id.cb);
            this.portLabel = (TextView) view.findViewById(R.id.tv_port);
            this.sundayView = view.findViewById(R.id.view_sunday);
            this.mondayView = view.findViewById(R.id.view_monday);
            this.tuesdayView = view.findViewById(R.id.view_tuesday);
            this.wednesdayView = view.findViewById(R.id.view_wednesday);
            this.thursdayView = view.findViewById(R.id.view_thursday);
            this.fridayView = view.findViewById(R.id.view_friday);
            this.saturdayView = view.findViewById(R.id.view_saturday);
            // Sunday and Friday use PoeDayClickListener, Monday and Saturday use
            // PoeDayPairClickListener, and Tuesday and the check mark share
            // PoeTuesdayToggleClickListener; each pair is told apart by mode.
            this.sundayView.setOnClickListener(new PoeDayClickListener(this, 0));
            this.mondayView.setOnClickListener(new PoeDayPairClickListener(this, 0));
            this.tuesdayView.setOnClickListener(new PoeTuesdayToggleClickListener(this, 0));
            this.wednesdayView.setOnClickListener(new ViewClickListener(24, this));
            this.thursdayView.setOnClickListener(new DispatchingClickListener(28, this));
            this.fridayView.setOnClickListener(new PoeDayClickListener(this, 1));
            this.saturdayView.setOnClickListener(new PoeDayPairClickListener(this, 1));
            this.checkBox.setOnClickListener(new PoeTuesdayToggleClickListener(this, 1));
            // The order starts with Sunday; these indexes must match the weekday switch in
            // onBindViewHolder.
            this.dayViews = new View[]{this.sundayView, this.mondayView, this.tuesdayView, this.wednesdayView, this.thursdayView, this.fridayView, this.saturdayView};
            // labelWidth is final and set in the adapter constructor before any holder exists, so
            // every row gets the same width.
            final ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) this.timelineLayout.getLayoutParams();
            layoutParams.width = EzmUtils.convertDPtoPixel(context, PoeScheduleAdapter.this.labelWidth);
            this.timelineLayout.setLayoutParams(layoutParams);
            // This is only the initial state; each bind sets it again and also takes the tagged
            // state into account.
            this.checkBox.setEnabled(PoeScheduleAdapter.this.editable);
        }

        /**
         * Returns the first entry in this row's schedule whose weekday equals the given string
         * exactly, and marks this row as expandedPosition, which does not redraw anything by
         * itself. When no entry matches, it returns null and leaves expandedPosition unchanged.
         */
        public final SwitchPoEScheduling.SchedulingDetail getDetailForDay(String weekday) {
            SwitchPoEScheduling switchPoEScheduling = (SwitchPoEScheduling) PoeScheduleAdapter.this.schedules.get(getAbsoluteAdapterPosition());
            for (SwitchPoEScheduling.SchedulingDetail schedulingDetail : switchPoEScheduling.schedulingDetailArray) {
                if (schedulingDetail.weekday.equals(weekday)) {
                    PoeScheduleAdapter.this.expandedPosition = getAbsoluteAdapterPosition();
                    return schedulingDetail;
                }
            }
            return null;
        }

        /**
         * Stores the state in the check mark's tag, which the toggle listener reads back to flip
         * it. A checked row gets a primary tint and grey label text; an unchecked row gets no tint
         * and the item text color.
         */
        public final void setCheckedState(boolean checked) {
            this.checkBox.setTag(Boolean.valueOf(checked));
            if (checked) {
                this.checkBox.setColorFilter(this.context.getColor(R.color.colorPrimary), PorterDuff.Mode.MULTIPLY);
            } else {
                this.checkBox.setColorFilter((ColorFilter) null);
            }
            this.portLabel.setTextColor(this.context.getColor(checked ? R.color.textColorGrey1 : R.color.textColorItem));
        }
    }

    /**
     * The set, map and list are copied into the adapter's own collections, so later additions to
     * the caller's collections do not reach it. The set and map may be null; the list may not,
     * because its size is read directly.
     */
    public PoeScheduleAdapter(boolean editable, int timelineWidth, HashSet hashSet, HashMap hashMap, ArrayList arrayList, PoeScheduleCallback poeScheduleCallback) {
        this.editable = editable;
        this.timelineWidth = timelineWidth;
        if (hashSet != null && hashSet.size() > 0) {
            this.taggedPositions.addAll(new ArrayList(hashSet));
        }
        if (hashMap != null && hashMap.size() > 0) {
            this.tagNames.putAll(hashMap);
        }
        if (arrayList.size() > 0) {
            this.schedules.addAll(new ArrayList(arrayList));
        }
        this.callback = poeScheduleCallback;
        this.labelWidth = this.taggedPositions.size() == 0 ? 60 : 80;
    }

    @Override
    public final int getItemCount() {
        return this.schedules.size();
    }

    @Override
    public final long getItemId(int position) {
        // Uses the port number as the item id, so each port number must parse as a decimal long;
        // port "12" gives id 12.
        return Long.parseLong(((SwitchPoEScheduling) this.schedules.get(position)).portNumber);
    }

    /**
     * Returns the schedule of the checked row with the lowest position, or null when nothing is
     * checked. Keys are one-based, so the smallest key is reduced by one: keys {5, 3} sort to [3,
     * 5] and give schedules index 2.
     */
    public final SwitchPoEScheduling getSelectedSchedule() {
        if (this.selectedPositions.isEmpty()) {
            return null;
        }
        ArrayList arrayList = new ArrayList(this.selectedPositions);
        Collections.sort(arrayList);
        return (SwitchPoEScheduling) this.schedules.get(((Integer) arrayList.get(0)).intValue() - 1);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        return new PoeScheduleViewHolder(LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_switch_poe_schedule, viewGroup, false));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PoeScheduleViewHolder holder = (PoeScheduleViewHolder) viewHolder;
        HashSet tagged = holder.adapter.taggedPositions;
        int key = position + 1;
        boolean isTagged = tagged.contains(key);
        SwitchPoEScheduling scheduling = (SwitchPoEScheduling) holder.adapter.schedules.get(position);
        boolean showDays = scheduling.enabled.booleanValue() && !isTagged;
        // Clearing the layout drops the segment views added by an earlier bind of this recycled
        // holder. The timeline and day views are then added back, so the new segments can anchor
        // to the day views by id.
        holder.detailLayout.removeAllViews();
        holder.detailLayout.addView(holder.timelineLayout);
        for (View dayView : holder.dayViews) {
            holder.detailLayout.addView(dayView);
            // INVISIBLE rather than GONE keeps the space of the day rows in the layout when the
            // schedule is disabled or tagged.
            dayView.setVisibility(showDays ? View.VISIBLE : View.INVISIBLE);
        }
        // Example: port "7" tagged at key 3 with name "A" gives "7 (tA)"; if the name is missing,
        // StringBuilder appends "null".
        StringBuilder builder = new StringBuilder(scheduling.portNumber);
        if (isTagged) {
            builder.append(" (t");
            builder.append(holder.adapter.tagNames.get(Integer.valueOf(key)));
            builder.append(")");
        }
        holder.portLabel.setText(builder.toString());
        holder.checkBox.setEnabled(holder.adapter.editable && !isTagged);
        // A row is checked when its one-based key is in selectedPositions, so the selection
        // survives recycling.
        holder.setCheckedState(holder.adapter.selectedPositions.contains(key));
        // Segments are drawn only for enabled, untagged rows; the day views of other rows were
        // already hidden above.
        if (scheduling.enabled && !isTagged) {
            int expanded = holder.adapter.expandedPosition;
            // Rows other than the expanded one are drawn in the faded color
            boolean dimmed = expanded != -1 && expanded != position;
            SwitchPoEScheduling.SchedulingDetail[] details = scheduling.schedulingDetailArray;
            int count = details.length;
            for (int index = 0; index < count; index++) {
                SwitchPoEScheduling.SchedulingDetail detail = details[index];
                String weekday = detail.weekday;
                View dayView;
                // Maps each weekday name to its index in dayViews; an unknown name gives null, and
                // that entry draws nothing.
                switch (weekday) {
                    case "saturday":
                        dayView = holder.dayViews[6];
                        break;
                    case "friday":
                        dayView = holder.dayViews[5];
                        break;
                    case "monday":
                        dayView = holder.dayViews[1];
                        break;
                    case "tuesday":
                        dayView = holder.dayViews[2];
                        break;
                    case "sunday":
                        dayView = holder.dayViews[0];
                        break;
                    case "wednesday":
                        dayView = holder.dayViews[3];
                        break;
                    case "thursday":
                        dayView = holder.dayViews[4];
                        break;
                    default:
                        dayView = null;
                        break;
                }
                if (dayView != null) {
                    boolean isOn = detail.action.equals("on");
                    dayView.setBackground(null);
                    if (index != 0) {
                        details[index - 1].action.equals("on");
                    }
                    int next = index + 1;
                    if (next != count) {
                        details[next].action.equals("on");
                    }
                    // A new segment view is created for each entry. It is colored only when the
                    // action is "on", so any other action adds a transparent view of the same
                    // size.
                    View segment = new View(holder.context);
                    segment.setLayoutParams(new ConstraintLayout.LayoutParams(holder.segmentWidth, ConstraintLayout.LayoutParams.MATCH_CONSTRAINT));
                    if (isOn) {
                        segment.setBackgroundColor(dimmed ? holder.colorPrimaryAlpha : holder.colorPrimary);
                    }
                    ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) segment.getLayoutParams();
                    // Top and bottom constraints to the day view put the segment on that day's
                    // row, and the MATCH_CONSTRAINT height fills that row.
                    layoutParams.topToTop = dayView.getId();
                    layoutParams.bottomToBottom = dayView.getId();
                    // Times are converted to ten-minute slots, 144 per day
                    String startTime = detail.startTime;
                    int startSlot = 0;
                    // A missing, malformed or non-numeric time is caught here and leaves the slot
                    // at 0, so it does not fail the bind.
                    try {
                        String[] parts = startTime.split(":");
                        startSlot = (Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1])) / 10;
                    } catch (Exception e) {}
                    String endTime = detail.endTime;
                    int endSlot = 0;
                    try {
                        String[] parts = endTime.split(":");
                        endSlot = (Integer.parseInt(parts[0]) * 60 + Integer.parseInt(parts[1])) / 10;
                    } catch (Exception e) {}
                    // The width is the slot span as a share of timelineWidth. With timelineWidth
                    // 288, "06:30" to "12:00" gives slots 39 and 72 and a width of 288 × 33 / 144
                    // = 66 px.
                    layoutParams.width = (int) (holder.adapter.timelineWidth * (endSlot - startSlot) / 144.0F);
                    // A start at slot 0 pins the segment to the day view's left edge, and an end
                    // at slot 144 ("24:00") pins it to the right edge. Any other segment sits at a
                    // left margin in proportion to its start; the example above gets 288 × 39 /
                    // 144 = 78 px. Setting -1 clears the opposite constraint.
                    if (startSlot == 0) {
                        layoutParams.leftToLeft = dayView.getId();
                        layoutParams.rightToRight = -1;
                        layoutParams.setMarginStart(0);
                    } else if (endSlot != 144) {
                        layoutParams.leftToLeft = dayView.getId();
                        layoutParams.rightToRight = -1;
                        layoutParams.setMarginStart((int) (holder.adapter.timelineWidth * startSlot / 144.0F));
                    } else {
                        layoutParams.leftToLeft = -1;
                        layoutParams.rightToRight = dayView.getId();
                        layoutParams.setMarginStart(0);
                    }
                    segment.setLayoutParams(layoutParams);
                    holder.detailLayout.addView(segment);
                }
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position, List list) {
        // With no payload, the row is fully rebound. When the first payload is "PAYLOAD_SELECTED",
        // only the check mark and label color are refreshed from selectedPositions. The first
        // payload must be a String, and any other value does nothing.
        if (list.isEmpty()) {
            onBindViewHolder(viewHolder, position);
        } else if (((String) list.get(0)).equals("PAYLOAD_SELECTED")) {
            PoeScheduleViewHolder poeScheduleViewHolder = (PoeScheduleViewHolder) viewHolder;
            poeScheduleViewHolder.setCheckedState(poeScheduleViewHolder.adapter.selectedPositions.contains(poeScheduleViewHolder.getAbsoluteAdapterPosition() + 1));
        }
    }
}
