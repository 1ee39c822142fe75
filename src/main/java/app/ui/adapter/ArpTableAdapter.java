/*
 * Shows ARP entries as rows in a RecyclerView list. The list is diffed through DIFF_CALLBACK when
 * new lists are submitted. onCreateViewHolder inflates item_arp_table, checks that every required
 * child view exists, and wraps the found views in a binding held by the view holder.
 * onBindViewHolder then fills each row with a 1-based index and the entry's MAC, IP and VLAN.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;

import java.util.Objects;

import model.ArpEntry;
import app.binding.ActivityRegisterMainBinding;
import util.ViewFinder;

public final class ArpTableAdapter extends ListAdapter {
    /**
     * A row is treated as the same item when the MAC matches; Objects.equals makes two null MACs
     * count as equal. Content changes are detected by comparing whole entries with ArpEntry's own
     * equals.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            ArpEntry oldData = (ArpEntry) oldItem;
            ArpEntry newData = (ArpEntry) newItem;
            return Objects.equals(oldData.mac, newData.mac);
        }

        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            ArpEntry oldData = (ArpEntry) oldItem;
            ArpEntry newData = (ArpEntry) newItem;
            return Objects.equals(oldData, newData);
        }
    };

    public static final class ArpViewHolder extends RecyclerView.ViewHolder {
        public final ActivityRegisterMainBinding binding;

        public ArpViewHolder(ActivityRegisterMainBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }

    public ArpTableAdapter() {
        super(DIFF_CALLBACK);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_arp_table, parent, false);
        // missingId always holds the ID being checked, and each view that is found moves it on to
        // the next one. If any lookup fails, the exception therefore names the first missing view.
        // For example, if cl_info and divider are found but tv_index is absent, the message names
        // tv_index.
        int missingId = R.id.cl_info;
        // cl_info and divider are only checked for presence and are not stored in the binding; the
        // root view itself is passed as the ConstraintLayout.
        if ((ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_info, view) != null) {
            missingId = R.id.divider;
            if (ViewFinder.findChildViewById(R.id.divider, view) != null) {
                missingId = R.id.tv_index;
                TextView indexView = (TextView) ViewFinder.findChildViewById(R.id.tv_index, view);
                if (indexView != null) {
                    missingId = R.id.tv_ip;
                    TextView ipView = (TextView) ViewFinder.findChildViewById(R.id.tv_ip, view);
                    if (ipView != null) {
                        missingId = R.id.tv_mac;
                        TextView macView = (TextView) ViewFinder.findChildViewById(R.id.tv_mac, view);
                        if (macView != null) {
                            missingId = R.id.tv_vlan;
                            TextView vlanView = (TextView) ViewFinder.findChildViewById(R.id.tv_vlan, view);
                            if (vlanView != null) {
                                // The binding is built only when all four text views are present,
                                // so its fields are never null afterward.
                                ActivityRegisterMainBinding binding = new ActivityRegisterMainBinding(
                                        (ConstraintLayout) view, indexView, ipView, macView, vlanView);
                                return new ArpViewHolder(binding);
                            }
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(missingId);
        // Building a row from a layout that lacks a required view fails at creation time instead
        // of later, when the row is bound.
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ArpViewHolder arpHolder = (ArpViewHolder) holder;
        ArpEntry arpEntry = (ArpEntry) this.getItem(position);
        // The index is 1-based and follows the list position, not any field of the entry: position
        // 0 shows "1", position 4 shows "5".
        arpHolder.binding.index.setText(String.valueOf(position + 1));
        arpHolder.binding.mac.setText(arpEntry.mac);
        arpHolder.binding.ip.setText(arpEntry.ip);
        // The VLAN is turned into text with String.valueOf before it is set, unlike the MAC and
        // IP, which are set directly.
        arpHolder.binding.vlan.setText(String.valueOf(arpEntry.vlan));
    }
}
