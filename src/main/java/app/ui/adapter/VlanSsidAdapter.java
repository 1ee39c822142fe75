package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkVLAN;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import java.util.ArrayList;
import java.util.List;

import app.binding.SwitchRowBinding;
import app.vlan.VlanAssignmentConfirmListener;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shows SSIDs with one switch per row; the switch states live in checkedStates, kept parallel to
 * the submitted list by position.
 */
public final class VlanSsidAdapter extends ListAdapter<SsidDetails, VlanSsidAdapter.VlanSsidViewHolder> {
    public static final DiffUtil.ItemCallback<SsidDetails> DIFF_CALLBACK = new DiffUtil.ItemCallback<SsidDetails>() {
        @Override
        public boolean areItemsTheSame(SsidDetails oldItem, SsidDetails newItem) {
            SsidDetails oldData = oldItem;
            SsidDetails newData = newItem;
            Intrinsics.checkNotNullParameter(oldData, "oldData");
            Intrinsics.checkNotNullParameter(newData, "newData");
            return Intrinsics.areEqual(oldData.id, newData.id);
        }

        @Override
        public boolean areContentsTheSame(SsidDetails oldItem, SsidDetails newItem) {
            SsidDetails oldData = oldItem;
            SsidDetails newData = newItem;
            Intrinsics.checkNotNullParameter(oldData, "oldData");
            Intrinsics.checkNotNullParameter(newData, "newData");
            // Id, enable flag, name, vlan_id and isolation count as a content change: the row shows
            // the last three (the switch state follows vlan_id and isolation).
            return Intrinsics.areEqual(oldData.id, newData.id) && Intrinsics.areEqual(oldData.is_enable, newData.is_enable) &&
                    Intrinsics.areEqual(oldData.ssid_name, newData.ssid_name) && Intrinsics.areEqual(oldData.vlan_id, newData.vlan_id) &&
                    Intrinsics.areEqual(oldData.is_vlan_isolation, newData.is_vlan_isolation);
        }
    };

    /**
     * Indexed by adapter position, with one entry per item of the current list. It is rebuilt on
     * every submitList when that list becomes current, so it must not be edited separately from
     * the list.
     */
    public final ArrayList<Boolean> checkedStates = new ArrayList<>();
    public final List<NetworkVLAN> networkVlans;
    public final VlanSsidListener listener;
    public final String vlanId;

    public VlanSsidAdapter(String vlanId, List<NetworkVLAN> networkVlans, VlanAssignmentConfirmListener listener) {
        super(DIFF_CALLBACK);
        Intrinsics.checkNotNullParameter(vlanId, "vlanId");
        this.vlanId = vlanId;
        this.networkVlans = networkVlans;
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(@NonNull VlanSsidViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        SsidDetails item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        SsidDetails data = item;
        holder.binding.label.setText(data.ssid_name);
        holder.binding.summary.setText(String.valueOf(data.vlan_id));
        // This needs an entry at this position, which exists only because submitList swaps the
        // states in as the list becomes current.
        holder.binding.toggle.setChecked(checkedStates.get(position));
        holder.binding.toggle.setOnClickListener(new ItemClickListener(holder, this, position));
        Boolean isVlanIsolation = data.is_vlan_isolation;
        Intrinsics.checkNotNullExpressionValue(isVlanIsolation, "data.is_vlan_isolation");
        // The VLAN icon and summary appear only when isolation is on and a VLAN id exists. The
        // switch itself is always shown.
        int visibility = (isVlanIsolation && data.vlan_id != null) ? View.VISIBLE : View.GONE;
        holder.binding.toggle.setVisibility(View.VISIBLE);
        holder.binding.icon.setVisibility(visibility);
        holder.binding.summary.setVisibility(visibility);
        // INVISIBLE hides the container on the last row but keeps its space in the layout.
        holder.binding.container.setVisibility((position == getCurrentList().size() - 1) ? View.INVISIBLE : View.VISIBLE);
    }

    @NonNull
    @Override
    public VlanSsidViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        SwitchRowBinding inflate = (SwitchRowBinding) DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.item_vlan_ssid, parent, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "inflate(LayoutInflater.f…vlan_ssid, parent, false)");
        return new VlanSsidAdapter.VlanSsidViewHolder(inflate);
    }

    public final class VlanSsidViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final SwitchRowBinding binding;

        public VlanSsidViewHolder(SwitchRowBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    public interface VlanSsidListener {
        void onItemClick();
    }

    @Override
    public void submitList(@Nullable List<SsidDetails> list) {
        // Built aside, so a null list leaves no stale states behind once it is current.
        ArrayList<Boolean> states = new ArrayList<>();
        if (list != null) {
            List<SsidDetails> list1 = list;
            // A row starts checked when isolation is on and its VLAN is this adapter's VLAN
            for (SsidDetails it : list1) {
                Boolean isVlanIsolation = it.is_vlan_isolation;
                Intrinsics.checkNotNullExpressionValue(isVlanIsolation, "it.is_vlan_isolation");
                // String.valueOf turns a null vlan_id into the text "null" before the comparison
                // with vlanId.
                states.add(isVlanIsolation.booleanValue() && Intrinsics.areEqual(String.valueOf(it.vlan_id), vlanId));
            }
        }
        // The diff may run on a background thread, and rows of the list still shown bind until it
        // is done: the states are swapped in as the new list becomes current (before its rows
        // bind), so every bind finds the entry of its own list.
        super.submitList(list, () -> {
            checkedStates.clear();
            checkedStates.addAll(states);
        });
    }
}
