/*
 * Lists network hierarchy items as selectable rows, grouped by hvId, and tracks one selected
 * position. The constructor copies a list of pairs that link a hierarchy to a title. When a row is
 * bound, its title is found by matching IDs, a title block is shown wherever the hvId differs from
 * the row above, an end divider is shown on the last row, and a check icon marks the selected row.
 * Row clicks are sent to a ClickDispatcher that wraps a CallbackDispatcher bound to this adapter,
 * and getSelectedItem reads the current list at the selected position.
 */
package app.ui.adapter;

import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkHierarchy;

import java.util.ArrayList;
import java.util.Iterator;

import app.client.Channel6PickListener;
import app.syromex.CallbackDispatcher;
import app.switches.ui.ClickDispatcher;

public final class NetworkHierarchyAdapter extends ListAdapter {
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        // Contents count as unchanged only when ID, name, hvId and description all match. equals
        // is called on the old item's values, so those getters must return non-null there.
        @Override
        public final boolean areContentsTheSame(Object oldItem, Object newItem) {
            NetworkHierarchy oldHierarchy = (NetworkHierarchy) oldItem;
            NetworkHierarchy newHierarchy = (NetworkHierarchy) newItem;
            return oldHierarchy.getId().equals(newHierarchy.getId())
                    && oldHierarchy.getName().equals(newHierarchy.getName())
                    && oldHierarchy.getHvId().equals(newHierarchy.getHvId())
                    && oldHierarchy.getDescription().equals(newHierarchy.getDescription());
        }

        @Override
        public final boolean areItemsTheSame(Object oldItem, Object newItem) {
            NetworkHierarchy oldHierarchy = (NetworkHierarchy) oldItem;
            NetworkHierarchy newHierarchy = (NetworkHierarchy) newItem;
            // Identity depends on the ID alone, so an item whose name changes is updated in place
            // instead of being removed and added.
            return oldHierarchy.getId().equals(newHierarchy.getId());
        }
    };

    /**
     * Each element is a Pair of a NetworkHierarchy and its title String, as the casts in
     * onBindViewHolder require.
     */
    public final ArrayList labels = new ArrayList<>();
    /**
     * Index into the current list; it starts at 0 and is not adjusted when a new list is
     * submitted.
     */
    public int selectedPosition = 0;
    public final PermissionListener listener;

    public static final class PermissionViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VALUE;
        public final LinearLayout permissionContainer;
        public final View dividerTitle;
        public final View dividerContent;
        public final View dividerEnd;
        public final LinearLayout titleContainer;
        public final TextView titleText;
        public final TextView networkText;
        public final ImageView checkIcon;

        static {
            DEFAULT_VALUE = 0;
        }

        public PermissionViewHolder(View itemView) {
            super(itemView);
            permissionContainer = (LinearLayout) itemView.findViewById(R.id.ll_permission);
            dividerTitle = itemView.findViewById(R.id.divider_title);
            dividerContent = itemView.findViewById(R.id.divider_content);
            dividerEnd = itemView.findViewById(R.id.divider_end);
            titleContainer = (LinearLayout) itemView.findViewById(R.id.ll_title);
            titleText = (TextView) itemView.findViewById(R.id.tv_title);
            networkText = (TextView) itemView.findViewById(R.id.tv_network);
            checkIcon = (ImageView) itemView.findViewById(R.id.iv_check);
            // Both views are hidden in every row, so only the title, network name and check icon
            // are shown.
            itemView.findViewById(R.id.tv_permission).setVisibility(View.GONE);
            itemView.findViewById(R.id.iv_select).setVisibility(View.GONE);
        }
    }

    public interface PermissionListener {
    }

    public interface PermissionCallback {
    }

    public NetworkHierarchyAdapter(Channel6PickListener listener, ArrayList labels) {
        super(DIFF_CALLBACK);
        this.listener = listener;
        // The labels are copied into this adapter's own list, so later changes to the caller's
        // list are not seen.
        this.labels.addAll(new ArrayList(labels));
    }

    public final NetworkHierarchy getSelectedItem() {
        // This throws IndexOutOfBoundsException when the list is empty or shorter than
        // selectedPosition + 1.
        return (NetworkHierarchy) this.getCurrentList().get(this.selectedPosition);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new PermissionViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_team_member_permission, parent, false));
    }

    @Override
    public final long getItemId(int position) {
        // The stable ID is the item's hashCode. RecyclerView uses it only when stable IDs are
        // enabled, and two items with equal hashes would share an ID.
        return ((NetworkHierarchy) this.getCurrentList().get(position)).hashCode();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        PermissionViewHolder permissionHolder = (PermissionViewHolder) holder;
        NetworkHierarchy previousPermission;
        // The first row has no previous item, so isFirstNetworkPermission is always true for it.
        if (position > 0) {
            previousPermission = (NetworkHierarchy) this.getItem(position - 1);
        } else {
            previousPermission = null;
        }

        NetworkHierarchy permission = (NetworkHierarchy) this.getItem(position);
        // A title is shown where a new hierarchy group starts
        boolean isFirstNetworkPermission = previousPermission == null
                ? true
                : !permission.getHvId().equals(previousPermission.getHvId());
        boolean isLastItem = position == this.getItemCount() - 1;

        int adapterPosition = permissionHolder.getAdapterPosition();
        // Rows that continue a group hide the title block and show the content divider. A group
        // start shows the title, and the divider above the title is shown only for groups after
        // the first. For example, with hvIds A, A, B: row 0 shows a title with no divider, row 1
        // shows only the content divider, and row 2 shows a title with the title divider.
        if (adapterPosition != 0 && !isFirstNetworkPermission) {
            permissionHolder.titleContainer.setVisibility(View.GONE);
            permissionHolder.dividerTitle.setVisibility(View.GONE);
            permissionHolder.dividerContent.setVisibility(View.VISIBLE);
        } else {
            if (adapterPosition == 0) {
                permissionHolder.dividerTitle.setVisibility(View.GONE);
            } else {
                permissionHolder.dividerTitle.setVisibility(View.VISIBLE);
            }
            permissionHolder.titleContainer.setVisibility(View.VISIBLE);
            permissionHolder.dividerContent.setVisibility(View.GONE);
        }

        if (isLastItem) {
            permissionHolder.dividerEnd.setVisibility(View.VISIBLE);
        } else {
            permissionHolder.dividerEnd.setVisibility(View.GONE);
        }

        // A new callback is created on each bind, coded 17 and tied to this adapter; the row click
        // below uses it.
        CallbackDispatcher callback = new CallbackDispatcher(17, this);
        String id = permission.getId();
        // This is a linear search for the first label whose hierarchy ID equals this item's ID. If
        // none matches, the title is an empty string, so the title block can appear with no text.
        Iterator iterator = this.labels.iterator();
        String title;
        while (true) {
            if (!iterator.hasNext()) {
                title = "";
                break;
            }
            Pair label = (Pair) iterator.next();
            if (((NetworkHierarchy) label.first).getId().equals(id)) {
                title = (String) label.second;
                break;
            }
        }

        // The check icon follows selectedPosition only when a row is bound, so a change in
        // selection shows only on rows that are rebound.
        boolean isSelected = position == this.selectedPosition;
        permissionHolder.titleText.setText(title);
        permissionHolder.networkText.setText(permission.getName());
        permissionHolder.checkIcon.setVisibility(isSelected ? View.VISIBLE : View.GONE);
        permissionHolder.permissionContainer.setOnClickListener(new ClickDispatcher(5, permissionHolder, callback));
    }
}
