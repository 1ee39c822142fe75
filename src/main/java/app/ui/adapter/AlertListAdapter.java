/*
 * Shows alerts grouped by date. Each outer row is one AlertListData, drawn as a date heading above
 * a nested RecyclerView that lists that date's AlertInfo items. DiffUtil matches rows by their
 * date string and compares their alert lists. A click inside a nested list goes through
 * AlertInfoForwarder to the listener, carrying both the row's position and the item's position
 * within that row.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.telrotra.ui.AlertClickListener;
import com.lorsara.telrotra.R;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import java.util.TimeZone;

import my.data.AlertInfo;
import my.data.AlertListData;
import views.DashboardBinding;

public final class AlertListAdapter
        extends ListAdapter<AlertListData, AlertListAdapter.AlertViewHolder> {

    public final TimeZone timeZone;
    public final OnAlertInfoClickListener listener;

    public interface OnAlertInfoClickListener {
        void onAlertInfoClick(int groupPosition, int itemPosition, AlertInfo item);
    }

    public static final DiffUtil.ItemCallback<AlertListData> DIFF_CALLBACK = new DiffUtil.ItemCallback<AlertListData>() {
        @Override
        public boolean areItemsTheSame(AlertListData oldData, AlertListData newData) {
            // Rows with the same date string count as the same row, so each date should appear
            // only once in a submitted list; a changed alert list under an unchanged date is
            // handled as a content change that rebinds the row.
            return Intrinsics.areEqual(oldData.getDate(), newData.getDate());
        }

        @Override
        public boolean areContentsTheSame(AlertListData oldData, AlertListData newData) {
            // The size check is a quick short-circuit; lists of different lengths would fail the
            // equality test anyway.
            return oldData.getAlertInfoList().size() == newData.getAlertInfoList().size() &&
                    Intrinsics.areEqual(oldData.getAlertInfoList(), newData.getAlertInfoList());
        }
    };

    public AlertListAdapter(TimeZone timeZone, AlertClickListener listener) {
        super(DIFF_CALLBACK);
        this.timeZone = timeZone;
        this.listener = listener;
    }

    @Override
    public AlertViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_alert_list, parent, false);

        int id;

        // id is reassigned before each lookup, so if one view is missing it holds that view's ID
        // for the message; for example, if rv is found but tv_date is not, id is R.id.tv_date.
        RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(view, (id = R.id.rv));
        if (rv != null) {
            TextView tvDate = (TextView) ViewBindings.findChildViewById(view, (id = R.id.tv_date));
            if (tvDate != null) {
                return new AlertViewHolder(new DashboardBinding(4, (LinearLayout) view, rv, tvDate));
            }
        }

        String name = view.getResources().getResourceName(id);
        // A layout that lacks either view fails here, when the holder is created, rather than
        // later during binding.
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onBindViewHolder(AlertViewHolder holder, int position) {
        AlertListData item = getItem(position);
        AlertListData alertListData = item;
        Context context = holder.binding.getRoot().getContext();

        TextView tvDate = holder.binding.text;
        tvDate.setText(alertListData.getDate());

        // A new inner adapter is built on every bind. It holds this row's holder, whose current
        // group position is reported with every click inside the group.
        final AlertAdapter alertAdapter = new AlertAdapter(timeZone, new AlertInfoForwarder(this, holder));
        RecyclerView rv = holder.binding.list;
        rv.setAdapter(alertAdapter);
        rv.setLayoutManager(new LinearLayoutManager(context));
        // Nested scrolling is turned off so the inner list does not scroll on its own inside the
        // outer list.
        rv.setNestedScrollingEnabled(false);

        // The inner adapter is new on every bind, so there is no earlier list for this submission
        // to be diffed against.
        alertAdapter.submitList(alertListData.getAlertInfoList());
    }

    public final class AlertViewHolder extends RecyclerView.ViewHolder {
        public final DashboardBinding binding;

        public AlertViewHolder(DashboardBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
