/*
 * Supplies RecyclerView rows for RADIUS access plans, each showing the plan's time value with its
 * unit and its simultaneous-user limit. The constructor copies the given list into its own
 * ArrayList, so later changes to the caller's list do not reach the adapter. Each row's delete
 * icon gets a click listener built with that row's view holder.
 */
package com.lorsara.telrotra.NwDashboard.SSIDDetail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.DispatchingClickListener;
import app.listeners.ListenerDispatcher;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.ArrayList;
import java.util.List;

public final class PlanListAdapter extends RecyclerView.Adapter<PlanListAdapter.PlanViewHolder> {

    public PlanListListener listener;
    public boolean selectable = false;
    /**
     * Raw list whose elements are cast to EngeniusRadiusPlan when bound; a null constructor
     * argument leaves it empty, giving an item count of 0.
     */
    public ArrayList plans;

    public PlanListAdapter(ListenerDispatcher listener, List<SsidDetails.EngeniusRadiusPlan> plans) {
        this.listener = listener;
        if (plans != null) {
            this.plans = new ArrayList<>(plans);
        } else {
            this.plans = new ArrayList<>();
        }
    }

    @Override
    public final int getItemCount() {
        return this.plans.size();
    }

    @Override
    public final PlanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_plan, parent, false);
        return new PlanViewHolder(view);
    }

    @Override
    public final void onBindViewHolder(PlanViewHolder holder, int position) {
        SsidDetails.EngeniusRadiusPlan plan = (SsidDetails.EngeniusRadiusPlan) this.plans.get(position);
        String unit = plan.access_plan_unit;
        // Only "hours" and "days" are swapped for localized strings; any other unit is shown as
        // stored, and a lookup failure is printed and also leaves the raw unit.
        try {
            if ("hours".equals(unit)) {
                unit = holder.context.getString(R.string.Hours);
            } else if ("days".equals(unit)) {
                unit = holder.context.getString(R.string.Days);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // A plan of 2 in "hours" shows "2 " followed by the localized Hours string.
        String timeText = plan.access_plan_value + " " + unit;
        holder.accessTimeText.setText(timeText);

        // Zero or a negative value means unlimited users. A null value clears the view's text.
        if (plan.simultaneous_use != null) {
            if (plan.simultaneous_use <= 0) {
                holder.simultaneousText.setText(holder.context.getString(R.string.Unlimited_users));
            } else {
                // A value of 3 shows "3 " followed by the Users string.
                holder.simultaneousText.setText(plan.simultaneous_use + " " + holder.context.getString(R.string.Users));
            }
        } else {
            holder.simultaneousText.setText("");
        }
    }

    @Override
    public final void onBindViewHolder(PlanViewHolder holder, int position, List payloads) {
        // Payloads are ignored, so a partial update rebinds the whole row.
        this.onBindViewHolder(holder, position);
    }

    public final class PlanViewHolder extends RecyclerView.ViewHolder {
        public final PlanListAdapter adapter = PlanListAdapter.this;

        /**
         * Taken from the item view and used for all string lookups while binding.
         */
        public final Context context;

        public TextView accessTimeText;
        public TextView simultaneousText;

        public PlanViewHolder(View v) {
            super(v);

            this.context = v.getContext();

            this.accessTimeText = v.findViewById(R.id.tv_access_time);
            this.simultaneousText = v.findViewById(R.id.tv_access_simultaneous);

            // The listener gets the holder, whose adapter field gives it the outer adapter.
            v.findViewById(R.id.iv_delete).setOnClickListener(new DispatchingClickListener(2, this));
        }
    }

    public interface PlanListListener {
    }
}
