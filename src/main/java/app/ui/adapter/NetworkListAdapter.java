/*
 * Feeds a RecyclerView with one card per NetworkStatInfo, and lets ListAdapter's DiffCallback
 * decide which rows change when a new list is submitted. getItemViewType splits items into header
 * rows (type 0) and plain rows (type 1). onCreateViewHolder inflates the same layout for both,
 * checks every required child view and records the type as the holder's isFirstSection flag.
 * onBindViewHolder reads that flag, the item's counts and role, and the selected network ID held
 * by EzmUtils, then sets text, icons and visibility. Taps on a card go to a ClickDispatcher built
 * with this adapter, the row position and the bound item.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemNetworkBinding;
import app.network.ui.NetworkItemClickHandler;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkStatInfo;

import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

import my.util.EzmUtils;

public final class NetworkListAdapter extends ListAdapter<NetworkStatInfo, RecyclerView.ViewHolder> {
    /**
     * One shared, stateless callback instance is handed to ListAdapter by the constructor; the
     * private constructor of DiffCallback makes this field the only instance.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback();

    /**
     * Receives card taps, reached through the ClickDispatcher created in onBindViewHolder, which
     * is given this adapter rather than the listener itself.
     */
    public final OnNetworkClickListener listener;

    public final class NetworkViewHolder extends RecyclerView.ViewHolder {
        public final ItemNetworkBinding binding;
        /**
         * Set once from the view type at creation. RecyclerView pools holders by view type, so a
         * holder made for a header row is only rebound to other header rows and the flag stays
         * right after recycling.
         */
        public final boolean isFirstSection;
        public static final int DEFAULT_FLAG = 0;

        public NetworkViewHolder(ItemNetworkBinding itemNetworkBinding, boolean isFirstSection) {
            // The binding's root is the inflated row itself, the view RecyclerView attaches and
            // recycles.
            super(itemNetworkBinding.root);
            this.binding = itemNetworkBinding;
            this.isFirstSection = isFirstSection;
        }
    }

    public interface OnNetworkClickListener {
        void onNetworkClick(NetworkStatInfo networkStatInfo);
    }

    public static final class DiffCallback extends DiffUtil.ItemCallback<NetworkStatInfo> {
        private DiffCallback() {
        }

        /**
         * Delegates to NetworkStatInfo's equals, so whatever that method compares decides whether
         * an existing row is rebound.
         */
        @Override
        public boolean areContentsTheSame(NetworkStatInfo oldData, NetworkStatInfo newData) {
            Intrinsics.checkNotNullParameter(oldData, "oldData");
            Intrinsics.checkNotNullParameter(newData, "newData");
            return Intrinsics.areEqual(oldData, newData);
        }

        /**
         * Identity is the network ID alone, so a network whose stats change keeps its row and is
         * shown as an update; Intrinsics.areEqual treats two null IDs as equal.
         */
        @Override
        public boolean areItemsTheSame(NetworkStatInfo oldData, NetworkStatInfo newData) {
            Intrinsics.checkNotNullParameter(oldData, "oldData");
            Intrinsics.checkNotNullParameter(newData, "newData");
            return Intrinsics.areEqual(oldData.getId(), newData.getId());
        }
    }

    /**
     * The click handler is stored as the OnNetworkClickListener used for taps.
     */
    public NetworkListAdapter(NetworkItemClickHandler networkItemClickHandler) {
        super(DIFF_CALLBACK);
        this.listener = networkItemClickHandler;
    }

    // Items carrying a header use view type 0
    @Override
    public int getItemViewType(int position) {
        // Example: an item whose getHaHeader() returns true gets 0 and later shows tv_header;
        // false gives 1 and hides it.
        return !getItem(position).getHaHeader() ? 1 : 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView adds the row to the parent itself; the parent
        // is still passed so the root's layout params are resolved against it.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_network_list, parent, false);
        // missingId always holds the ID about to be looked up, so when a lookup returns null the
        // exception below names that exact view.
        int missingId = R.id.cv_all;
        CardView cardView = (CardView) ViewBindings.findChildViewById(view, R.id.cv_all);
        if (cardView != null) {
            missingId = R.id.im_gateway;
            ImageView imGateway = (ImageView) ViewBindings.findChildViewById(view, R.id.im_gateway);
            if (imGateway != null) {
                missingId = R.id.im_permission;
                ImageView imPermission = (ImageView) ViewBindings.findChildViewById(view, R.id.im_permission);
                if (imPermission != null) {
                    missingId = R.id.iv_notification_dot;
                    ImageView ivNotificationDot = (ImageView) ViewBindings.findChildViewById(view, R.id.iv_notification_dot);
                    if (ivNotificationDot != null) {
                        missingId = R.id.layout_ap;
                        // layout_ap, layout_client, layout_main, layout_switch and network_icon
                        // are only checked for presence and are not kept in the binding.
                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_ap)) != null) {
                            missingId = R.id.layout_client;
                            if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_client)) != null) {
                                // The cast requires the layout's root to be a RelativeLayout; any
                                // other root type throws ClassCastException here.
                                RelativeLayout relativeLayout = (RelativeLayout) view;
                                missingId = R.id.layout_main;
                                if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_main)) != null) {
                                    missingId = R.id.layout_ripple;
                                    ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.layout_ripple);
                                    if (constraintLayout != null) {
                                        missingId = R.id.layout_switch;
                                        if (((LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_switch)) != null) {
                                            missingId = R.id.layout_switch_ext;
                                            LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, R.id.layout_switch_ext);
                                            if (linearLayout != null) {
                                                missingId = R.id.network_icon;
                                                if (((ImageView) ViewBindings.findChildViewById(view, R.id.network_icon)) != null) {
                                                    missingId = R.id.textview_aps_count;
                                                    TextView tvApsCount = (TextView) ViewBindings.findChildViewById(view, R.id.textview_aps_count);
                                                    if (tvApsCount != null) {
                                                        missingId = R.id.textview_clients_count;
                                                        TextView tvClientsCount = (TextView) ViewBindings.findChildViewById(view, R.id.textview_clients_count);
                                                        if (tvClientsCount != null) {
                                                            missingId = R.id.textview_network_name;
                                                            TextView tvNetworkName = (TextView) ViewBindings.findChildViewById(view, R.id.textview_network_name);
                                                            if (tvNetworkName != null) {
                                                                missingId = R.id.textview_switch_ext_count;
                                                                TextView tvSwitchExtCount = (TextView) ViewBindings.findChildViewById(view, R.id.textview_switch_ext_count);
                                                                if (tvSwitchExtCount != null) {
                                                                    missingId = R.id.textview_switches_count;
                                                                    TextView tvSwitchesCount = (TextView) ViewBindings.findChildViewById(view, R.id.textview_switches_count);
                                                                    if (tvSwitchesCount != null) {
                                                                        missingId = R.id.tv_header;
                                                                        TextView tvHeader = (TextView) ViewBindings.findChildViewById(view, R.id.tv_header);
                                                                        if (tvHeader != null) {
                                                                            // Reached only when every lookup above succeeded;
                                                                            // the root comes first, followed by the views
                                                                            // onBindViewHolder uses.
                                                                            ItemNetworkBinding itemNetworkBinding = new ItemNetworkBinding(relativeLayout, cardView, imGateway, imPermission, ivNotificationDot, constraintLayout, linearLayout, tvApsCount, tvClientsCount, tvNetworkName, tvSwitchExtCount, tvSwitchesCount, tvHeader);
                                                                            // viewType 0 (a header item) gives isFirstSection
                                                                            // true; 1 gives false.
                                                                            return new NetworkViewHolder(itemNetworkBinding, viewType == 0);
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Any null lookup falls through the nested ifs to here, and getResourceName turns
        // missingId into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // The cast holds because onCreateViewHolder only ever returns a NetworkViewHolder.
        NetworkViewHolder holder = (NetworkViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        NetworkStatInfo networkStatInfo = (NetworkStatInfo) item;
        Context context = holder.binding.root.getContext();
        // A row counts as selected when its ID equals the network currently selected in EzmUtils;
        // areEqual makes two nulls a match as well.
        boolean isSelected = Intrinsics.areEqual(networkStatInfo.getId(), EzmUtils.getNetworkIDSelected());
        ImageView imageView = holder.binding.imGateway;
        Integer gatewayCount = networkStatInfo.getGatewayCount();
        // A null gateway count is treated as 0. Example: null or 0 sets im_gateway to GONE, so it
        // takes no space; 2 makes it VISIBLE.
        imageView.setVisibility((gatewayCount != null ? gatewayCount.intValue() : 0) > 0 ? View.VISIBLE : View.GONE);
        View view = holder.binding.layoutSwitchExt;
        Integer switchExtCount = networkStatInfo.getSwitchExtCount();
        // Same rule for the switch-extender group: layout_switch_ext shows only for a count above
        // 0.
        view.setVisibility((switchExtCount != null ? switchExtCount.intValue() : 0) > 0 ? View.VISIBLE : View.GONE);
        // Header rows show tv_header and plain rows hide it, following the flag fixed at creation.
        holder.binding.tvHeader.setVisibility(holder.isFirstSection ? View.VISIBLE : View.GONE);
        if (holder.isFirstSection) {
            // The heading depends on position, not on the item: a header at position 0 reads
            // Owned_Networks and a header anywhere else reads InvitedNetworks. Example: headers at
            // positions 0 and 5 show owned, then invited.
            holder.binding.tvHeader.setText(context.getText(position == 0 ? R.string.Owned_Networks : R.string.InvitedNetworks));
        }
        // The dot shows only for a positive unread count; 0 or a negative value hides it.
        holder.binding.ivNotificationDot.setVisibility(networkStatInfo.getUnreadNotificationCount() <= 0 ? View.GONE : View.VISIBLE);
        // The background is set on every bind, so a row that was selected loses its selected
        // ripple when it is rebound after another network is chosen.
        holder.binding.layoutRipple.setBackground(context.getDrawable(isSelected ? R.drawable.ripple_effect_selected : R.drawable.ripple_effect));
        // Ownership is checked before role: an owner gets ic_owner whatever isAdmin() returns; a
        // non-owner gets ic_permission_admin for Role.Admin and ic_viewer for any other value.
        holder.binding.imPermission.setImageDrawable(context.getDrawable(networkStatInfo.isOwner() ? R.drawable.ic_owner : networkStatInfo.isAdmin() == NetworkStatInfo.Role.Admin ? R.drawable.ic_permission_admin : R.drawable.ic_viewer));
        holder.binding.textviewNetworkName.setText(networkStatInfo.getName());
        // Counts are shown as plain numbers, so an AP count of 12 shows "12".
        holder.binding.textviewApsCount.setText(String.valueOf(networkStatInfo.getApCount()));
        holder.binding.textviewSwitchesCount.setText(String.valueOf(networkStatInfo.getSwitchCount()));
        holder.binding.textviewClientsCount.setText(String.valueOf(networkStatInfo.getClientCount()));
        holder.binding.textviewSwitchExtCount.setText(String.valueOf(networkStatInfo.getSwitchExtCount()));
        // A new dispatcher per bind captures this bind's position and item, so a row has to be
        // rebound before a changed position reaches it.
        holder.binding.cvAll.setOnClickListener(new ClickDispatcher(this, position, networkStatInfo, 1));
    }
}
