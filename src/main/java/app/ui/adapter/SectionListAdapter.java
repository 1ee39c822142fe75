/*
 * Shows one card per DevicePort, each titled by its device category and holding a nested vertical
 * RecyclerView of that port's configs. onCreateViewHolder inflates item_decice_port and checks for
 * the card, the nested list and the header. onBindViewHolder sets the title and gives the nested
 * list a fresh DeviceDetailAdapter, fed with the item's portConfigs. Clicks inside the nested list
 * are routed to a DeviceClickForwarder that holds this adapter.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.FiveViewBinding;
import app.dialogs.SortDialog;
import app.vlan.DeviceAndPortClickListener;
import app.vlan.DevicePort;
import app.vlan.DevicePortConfig;

import com.lorsara.telrotra.R;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

public final class SectionListAdapter extends ListAdapter<DevicePort, RecyclerView.ViewHolder> {
    /**
     * Single shared callback handed to ListAdapter in the constructor.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback();

    /**
     * Stored from the DeviceAndPortClickListener passed to the constructor.
     */
    public final OnSectionClickListener listener;

    public final class SectionViewHolder extends RecyclerView.ViewHolder {
        public final FiveViewBinding binding;

        public SectionViewHolder(FiveViewBinding binding) {
            // The binding's root is cast to RelativeLayout, matching the cast made in
            // onCreateViewHolder.
            super((RelativeLayout) binding.root);
            this.binding = binding;
        }
    }

    public interface OnSectionClickListener {
        void onPortClick(DevicePortConfig devicePortConfig);
    }

    public static final class DiffCallback extends DiffUtil.ItemCallback<DevicePort> {
        private DiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(DevicePort oldData, DevicePort newData) {
            Intrinsics.checkNotNullParameter(oldData, "oldData");
            Intrinsics.checkNotNullParameter(newData, "newData");
            return Intrinsics.areEqual(oldData, newData);
        }

        @Override
        public boolean areItemsTheSame(DevicePort oldData, DevicePort newData) {
            Intrinsics.checkNotNullParameter(oldData, "oldData");
            Intrinsics.checkNotNullParameter(newData, "newData");
            // Identity uses full equality, the same check as areContentsTheSame, so any change to
            // a DevicePort counts as a different item and its card is replaced, not rebound.
            return Intrinsics.areEqual(oldData, newData);
        }
    }

    public SectionListAdapter(DeviceAndPortClickListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_decice_port, parent, false);
        // missingId names whichever of the three views is being looked up when one turns out
        // absent.
        int missingId = R.id.cv_all;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cv_all);
        if (cardView != null) {
            // The inflated root must be a RelativeLayout; it is passed twice to the binding, once
            // as root and once as another of its views.
            RelativeLayout relativeLayout = (RelativeLayout) view;
            missingId = R.id.recyclerview;
            RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, R.id.recyclerview);
            if (recyclerView != null) {
                missingId = R.id.tv_header;
                TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_header);
                if (textView != null) {
                    return new SectionViewHolder(new FiveViewBinding(relativeLayout, cardView, relativeLayout, recyclerView, textView, 2));
                }
            }
        }
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SectionViewHolder holder = (SectionViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        DevicePort devicePort = (DevicePort) item;
        Context context = ((RelativeLayout) holder.binding.root).getContext();
        TextView textView = (TextView) holder.binding.tvHeader;
        SortDialog.DeviceCategory deviceType = devicePort.deviceType;
        int titleRes;
        // A null deviceType throws NullPointerException at this switch.
        switch (deviceType) {
            case aps:
                titleRes = R.string.Title_ACCESS_POINT;
                break;
            case switches:
                titleRes = R.string.Title_SWITCH;
                break;
            case gateways:
                titleRes = R.string.Title_GATEWAY;
                break;
            case switch_exts:
                titleRes = R.string.Title_EXT;
                break;
            default:
                // Any category without a title here throws, so a card never binds without a header
                // title.
                throw new NoWhenBranchMatchedException();
        }
        textView.setText(context.getText(titleRes));
        // Every bind builds a fresh nested adapter, so a recycled card never keeps the previous
        // item's configs.
        DeviceDetailAdapter deviceDetailAdapter = new DeviceDetailAdapter(new DeviceClickForwarder(this));
        RecyclerView recyclerView = (RecyclerView) holder.binding.recyclerView;
        recyclerView.setAdapter(deviceDetailAdapter);
        // Orientation 1 is RecyclerView.VERTICAL, and the list is not reversed.
        recyclerView.setLayoutManager(new LinearLayoutManager(null, 1, false));
        // The nested adapter diffs portConfigs itself; an empty list leaves only the header on the
        // card.
        deviceDetailAdapter.submitList(devicePort.portConfigs);
    }
}
