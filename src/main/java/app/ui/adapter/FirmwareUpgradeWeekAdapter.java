/*
 * Shows a firmware-upgrade schedule as seven weekday bubbles, one per NetworkFW.Period. setPeriods
 * loads the given week, or a default week, copies each day's isEnable into enabledFlags by
 * position, and then submits the list. Binding styles each bubble from enabledFlags rather than
 * from the Period itself, and wires row clicks to a SortDialogClickListener only when readOnly is
 * false. Because enabledFlags is indexed by adapter position, it stays correct only while the list
 * holds seven days in a fixed order.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import app.dashboard.SortDialogClickListener;
import binding.ItemNetworkFwupgradeBinding;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkFW;
import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class FirmwareUpgradeWeekAdapter
        extends ListAdapter<NetworkFW.Period, FirmwareUpgradeWeekAdapter.WeekViewHolder> {

    public final DeviceRefreshListener listener;
    public boolean readOnly;
    /**
     * Holds one flag per adapter position, written by setPeriods and read on bind. setPeriods
     * always submits exactly seven items, so only indexes 0 to 6 are ever read.
     */
    public final boolean[] enabledFlags;

    public static final DiffUtil.ItemCallback<NetworkFW.Period> DIFF_CALLBACK = new DiffUtil.ItemCallback<NetworkFW.Period>() {
        @Override
        public boolean areItemsTheSame(NetworkFW.Period oldData, NetworkFW.Period newData) {
            // Items are matched with equals on the whole Period, not on a key such as weekday.
            return Intrinsics.areEqual(oldData, newData);
        }

        @Override
        public boolean areContentsTheSame(NetworkFW.Period oldData, NetworkFW.Period newData) {
            // These are the four fields given to the Period constructor in setPeriods; when any of
            // them differs, the row is rebound.
            return Intrinsics.areEqual(oldData.isEnable, newData.isEnable) &&
                    Intrinsics.areEqual(oldData.startTime, newData.startTime) &&
                    Intrinsics.areEqual(oldData.endTime, newData.endTime) &&
                    Intrinsics.areEqual(oldData.weekday, newData.weekday);
        }
    };

    public FirmwareUpgradeWeekAdapter(DeviceRefreshListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
        // Every day starts disabled until setPeriods fills the array.
        enabledFlags = new boolean[7];
        int i = 0;
        while (i < 7) {
            enabledFlags[i] = false;
            i++;
        }
    }

    @NonNull
    @Override
    public WeekViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_network_fwupgrade,
                        parent, false);

        // viewId follows each lookup, so the exception message names the first missing view.
        int viewId = R.id.item_week;
        ConstraintLayout layoutWeek = (ConstraintLayout) ViewBindings.findChildViewById(view, viewId);
        if (layoutWeek != null) {
            viewId = R.id.tv_week;
            TextView tvWeek = (TextView) ViewBindings.findChildViewById(view, viewId);
            if (tvWeek != null) {
                return new WeekViewHolder(new ItemNetworkFwupgradeBinding((ConstraintLayout) view, (ConstraintLayout) view, layoutWeek, tvWeek));
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(viewId)));
    }

    @Override
    public void onBindViewHolder(@NonNull WeekViewHolder holder, int position) {
        NetworkFW.Period data;
        data = getItem(position);

        // The row's context supplies the strings, colors and drawables used for styling below.
        Context context = ((ConstraintLayout)holder.binding.root).getContext();

        ((TextView)holder.binding.tvWeek).setText(getWeekday(context, data.weekday));

        ((TextView)holder.binding.tvWeek).setTypeface(Typeface.create(enabledFlags[position]? context.getString(R.string.font_family_medium):
                context.getString(R.string.font_family_regular), Typeface.NORMAL));
        ((TextView)holder.binding.tvWeek).setTextColor(enabledFlags[position]?
                context.getColor(R.color.textColorButton):
                context.getColor(R.color.textColorBlack));
        ((ConstraintLayout)holder.binding.itemWeek).setBackground(enabledFlags[position]?
                context.getDrawable(R.drawable.ic_circle_primary):
                context.getDrawable(R.drawable.ic_circle));

        // The listener receives the position as it was at bind time, together with this adapter.
        if(!readOnly)
            ((ConstraintLayout)holder.binding.root).setOnClickListener(new SortDialogClickListener(position, 2, this));

    }


    /**
     * Maps lowercase English day names to three-letter labels. Any other string is capitalized
     * instead: "MONDAY" becomes "Monday", and "Sunday" misses the "sunday" case and comes back as
     * "Sunday". An empty string throws StringIndexOutOfBoundsException from substring, and a null
     * string throws NullPointerException in the switch.
     */
    private String getWeekday(Context context, String weekday) {
        String week = "";
        switch (weekday) {
            case "sunday":
                week = "SUN";
                break;
            case "monday":
                week = "MON";
                break;
            case "tuesday":
                week = "TUE";
                break;
            case "wednesday":
                week = "WED";
                break;
            case "thursday":
                week = "THU";
                break;
            case "friday":
                week = "FRI";
                break;
            case "saturday":
                week = "SAT";
                break;
            default:
                String first_week = weekday.substring(0, 1);
                week = first_week.toUpperCase(Locale.getDefault())+weekday.substring(1).toLowerCase(Locale.getDefault());
                break;
        }
        return week;
    }

    public void setPeriods(List<? extends NetworkFW.Period> list)
    {
        List<NetworkFW.Period> data;
        // Anything other than a full week falls back to a default schedule
        if(list.isEmpty() || list.size() != 7) {
            // The default week runs from 02:00 to 03:00 every day, with only Sunday enabled. A
            // six-day list, for example, is discarded entirely in favour of this default.
            data = new ArrayList<NetworkFW.Period>();
            data.add(new NetworkFW.Period(true, "sunday", "02:00", "03:00"));
            data.add(new NetworkFW.Period(false, "monday", "02:00", "03:00"));
            data.add(new NetworkFW.Period(false, "tuesday", "02:00", "03:00"));
            data.add(new NetworkFW.Period(false, "wednesday", "02:00", "03:00"));
            data.add(new NetworkFW.Period(false, "thursday", "02:00", "03:00"));
            data.add(new NetworkFW.Period(false, "friday", "02:00", "03:00"));
            data.add(new NetworkFW.Period(false, "saturday", "02:00", "03:00"));
        }else
            data = (List<NetworkFW.Period>) list;


        int index=0;
        for (NetworkFW.Period item: data)
        {
            // Index overflow guard
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Flags follow list order, not day names. With the default week, the flags become true
            // followed by six falses.
            enabledFlags[index] = item.isEnable;
            index++;
        }

        // The flags are written before submitList, so any rebind that the diff triggers reads the
        // new values.
        submitList(data);
    }

    public final class WeekViewHolder extends RecyclerView.ViewHolder {
        public final ItemNetworkFwupgradeBinding binding;
        public static final int DEFAULT_VIEW_TYPE = 0;

        public WeekViewHolder(ItemNetworkFwupgradeBinding binding) {
            super((ConstraintLayout) binding.root);
            this.binding = binding;
        }
    }
}
