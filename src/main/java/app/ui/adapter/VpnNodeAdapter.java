/*
 * Lists site-to-site VPN nodes in a RecyclerView through ListAdapter. Each row's view is inflated
 * from a layout, every required child view is looked up, and all of them are wrapped in a binding
 * object held by the holder. Binding shows the network name and node name, an on or off icon for
 * the node's status, and a divider that is hidden on the last row.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.VpnNodeConfig;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import util.ViewFinder;

public final class VpnNodeAdapter extends ListAdapter<VpnNodeConfig, VpnNodeAdapter.VpnNodeViewHolder> {
    public final static DiffUtil.ItemCallback<VpnNodeConfig> DIFF_CALLBACK = new DiffUtil.ItemCallback<VpnNodeConfig>() {
        @Override
        public boolean areItemsTheSame(@NonNull VpnNodeConfig oldData, @NonNull VpnNodeConfig newData) {
            // Two nodes count as the same row only when name, network id and WAN IP all match, so
            // a change in any of the three is shown as a removal plus an insertion.
            return Intrinsics.areEqual(oldData.getName(), newData.getName()) &&
                    Intrinsics.areEqual(oldData.getNetworkId(), newData.getNetworkId()) &&
                    Intrinsics.areEqual(oldData.getWanIp(), newData.getWanIp());
        }

        @Override
        public boolean areContentsTheSame(@NonNull VpnNodeConfig oldItem, @NonNull VpnNodeConfig newItem) {
            // Contents are compared with full equality, so any difference redraws the row.
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };

    public VpnNodeAdapter() {
        super(DIFF_CALLBACK);
    }

    @NotNull
    @Override
    public VpnNodeViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_site_to_site_vpn, parent, false);
        // missingId always holds the id being looked up next, so the exception below names the
        // first child that is absent; e.g. if cl_all is found but divider is not, the message ends
        // with the resource name of R.id.divider.
        int missingId = R.id.cl_all;
        ConstraintLayout allLayout = (ConstraintLayout) ViewFinder.findChildViewById(R.id.cl_all, view);
        if (allLayout != null) {
            missingId = R.id.divider;
            View divider = ViewFinder.findChildViewById(R.id.divider, view);
            if (divider != null) {
                missingId = R.id.iv_auto_vpn;
                ImageView autoVpnIcon = (ImageView) ViewFinder.findChildViewById(R.id.iv_auto_vpn, view);
                if (autoVpnIcon != null) {
                    missingId = R.id.temp;
                    View temp = ViewFinder.findChildViewById(R.id.temp, view);
                    if (temp != null) {
                        missingId = R.id.tv_auto_vpn;
                        TextView autoVpnText = (TextView) ViewFinder.findChildViewById(R.id.tv_auto_vpn, view);
                        if (autoVpnText != null) {
                            missingId = R.id.tv_gateway_name;
                            TextView gatewayNameText = (TextView) ViewFinder.findChildViewById(R.id.tv_gateway_name, view);
                            if (gatewayNameText != null) {
                                missingId = R.id.tv_network;
                                TextView networkText = (TextView) ViewFinder.findChildViewById(R.id.tv_network, view);
                                if (networkText != null) {
                                    // The inflated root itself must be a ConstraintLayout;
                                    // otherwise this cast throws ClassCastException.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    com.google.android.material.datepicker.SevenChildBinding binding = new com.google.android.material.datepicker.SevenChildBinding(root,
                                            allLayout, divider, autoVpnIcon, temp, autoVpnText, gatewayNameText, networkText, 4);
                                    return new VpnNodeViewHolder(binding);
                                }
                            }
                        }
                    }
                }
            }
        }
        String message = "Missing required view with ID: ".concat(view.getResources().getResourceName(missingId));
        // A layout that lacks a required child fails fast when the holder is created, not later
        // when a row is bound.
        throw new NullPointerException(message);
    }

    @Override
    public void onBindViewHolder(@NotNull VpnNodeViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        VpnNodeConfig data = getItem(position);
        Intrinsics.checkNotNullExpressionValue(data, "getItem(position)");
        VpnNodeConfig item = data;
        ((TextView) holder.binding.child7).setText(item.getNetworkName());
        ((TextView) holder.binding.child6).setText(item.getName());
        ((ImageView) holder.binding.child3).setImageResource(Intrinsics.areEqual(item.getStatus(), "1")?
                R.drawable.ic_auto_vpn_on: R.drawable.ic_auto_vpn_off);
        View divider = (View) holder.binding.child2;
        // The last row hides its divider, e.g. with 3 nodes position 2 is GONE and positions 0 and
        // 1 are VISIBLE.
        divider.setVisibility(position == getItemCount() - 1? View.GONE : View.VISIBLE);
    }

    public final class VpnNodeViewHolder extends RecyclerView.ViewHolder {
        public final com.google.android.material.datepicker.SevenChildBinding binding;
        public VpnNodeViewHolder(@org.jetbrains.annotations.NotNull com.google.android.material.datepicker.SevenChildBinding binding) {
            // The holder's item view is the binding's root, which is the inflated
            // ConstraintLayout.
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
