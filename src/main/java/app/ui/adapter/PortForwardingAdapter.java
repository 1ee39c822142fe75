/*
 * Lists port-forwarding rules in a RecyclerView and lets the user reorder them by dragging. Each
 * row is built from item_virtual_server and shows the rule's name, its upper-cased protocol, a WAN
 * interface label and both ports. The divider is hidden on the last row and disabled rules are
 * dimmed. Reordering arrives through the PortForwardingCallbacks methods: swapItems submits a
 * swapped copy of the list, and onItemMoved passes the current list to the listener and refreshes
 * the rows whose divider may have changed. Taps go to an ActionClickListener built with the row's
 * adapter position, this adapter and the rule.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemVirtualServerBinding;
import app.gateway.events.PortForwardingListener;
import app.photo.ActionClickListener;

import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.PortForwardingConfig;

import androidx.viewbinding.ViewBindings;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import touch.PortForwardingCallbacks;


import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import my.util.EzmUtils;

public final class PortForwardingAdapter extends ListAdapter<PortForwardingConfig, RecyclerView.ViewHolder> implements PortForwardingCallbacks {
    /**
     * Shared callback handed to ListAdapter; the private constructor of DiffCallback keeps this
     * the only instance.
     */
    public static final DiffCallback DIFF_CALLBACK = new DiffCallback();

    /**
     * Told about new orderings through onOrderChanged after each drag move.
     */
    public final OnPortConfigChangeListener listener;

    public final class PortForwardingViewHolder extends RecyclerView.ViewHolder {
        public final ItemVirtualServerBinding binding;

        public PortForwardingViewHolder(ItemVirtualServerBinding itemVirtualServerBinding) {
            super(itemVirtualServerBinding.getRoot());
            this.binding = itemVirtualServerBinding;
        }
    }

    public interface OnPortConfigChangeListener {
        void onOrderChanged(List<PortForwardingConfig> list);

        void onConfigClick(int i, PortForwardingConfig portForwardingConfig);
    }

    public static final class DiffCallback extends DiffUtil.ItemCallback<PortForwardingConfig> {
        private DiffCallback() {
        }

        @Override
        public boolean areContentsTheSame(PortForwardingConfig oldData, PortForwardingConfig newData) {
            Intrinsics.checkNotNullParameter(oldData, "oldData");
            Intrinsics.checkNotNullParameter(newData, "newData");
            // Whole-object equality plus equal public and local ports; any difference rebinds the
            // row, so the port text is refreshed.
            return Intrinsics.areEqual(oldData, newData) && Intrinsics.areEqual(oldData.getPublicPort(), newData.getPublicPort()) && Intrinsics.areEqual(oldData.getLocalPort(), newData.getLocalPort());
        }

        @Override
        public boolean areItemsTheSame(PortForwardingConfig oldData, PortForwardingConfig newData) {
            Intrinsics.checkNotNullParameter(oldData, "oldData");
            Intrinsics.checkNotNullParameter(newData, "newData");
            // Identity is full equality too, so an edited rule counts as one item removed and
            // another inserted, not as an updated row, while a pure reorder still matches items
            // and is shown as moves.
            return Intrinsics.areEqual(oldData, newData);
        }
    }

    /**
     * The PortForwardingListener is stored as the listener that receives order changes.
     */
    public PortForwardingAdapter(PortForwardingListener portForwardingListener) {
        super(DIFF_CALLBACK);
        this.listener = portForwardingListener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // attachToRoot is false because RecyclerView attaches the row itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_virtual_server, parent, false);
        // missingId tracks the view being looked up, so the exception below names the first absent
        // one.
        int missingId = R.id.cl_all;
        ConstraintLayout constraintLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.cl_all);
        if (constraintLayout != null) {
            missingId = R.id.divider;
            View divider = ViewBindings.findChildViewById(view, R.id.divider);
            if (divider != null) {
                missingId = R.id.iv_arrow;
                // iv_arrow must exist in the layout but is not kept in the binding.
                if (((ImageView) ViewBindings.findChildViewById(view, R.id.iv_arrow)) != null) {
                    missingId = R.id.ll_local;
                    LinearLayout llLocal = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_local);
                    if (llLocal != null) {
                        missingId = R.id.ll_public;
                        LinearLayout llPublic = (LinearLayout) ViewBindings.findChildViewById(view, R.id.ll_public);
                        if (llPublic != null) {
                            missingId = R.id.tv_local_ip;
                            TextView tvLocalIp = (TextView) ViewBindings.findChildViewById(view, R.id.tv_local_ip);
                            if (tvLocalIp != null) {
                                missingId = R.id.tv_local_port;
                                TextView tvLocalPort = (TextView) ViewBindings.findChildViewById(view, R.id.tv_local_port);
                                if (tvLocalPort != null) {
                                    missingId = R.id.tv_name;
                                    TextView tvName = (TextView) ViewBindings.findChildViewById(view, R.id.tv_name);
                                    if (tvName != null) {
                                        missingId = R.id.tv_protocol;
                                        TextView tvProtocol = (TextView) ViewBindings.findChildViewById(view, R.id.tv_protocol);
                                        if (tvProtocol != null) {
                                            missingId = R.id.tv_public_ip;
                                            TextView tvPublicIp = (TextView) ViewBindings.findChildViewById(view, R.id.tv_public_ip);
                                            if (tvPublicIp != null) {
                                                missingId = R.id.tv_public_port;
                                                TextView tvPublicPort = (TextView) ViewBindings.findChildViewById(view, R.id.tv_public_port);
                                                if (tvPublicPort != null) {
                                                    // The root is cast to ConstraintLayout, so the
                                                    // layout's root must be one.
                                                    return new PortForwardingViewHolder(new ItemVirtualServerBinding((ConstraintLayout) view, constraintLayout, divider, llLocal, llPublic, tvLocalIp, tvLocalPort, tvName, tvProtocol, tvPublicIp, tvPublicPort));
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
        // Reached only when one of the lookups returned null.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        PortForwardingViewHolder holder = (PortForwardingViewHolder) viewHolder;
        Intrinsics.checkNotNullParameter(holder, "holder");
        Object item = getItem(position);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        PortForwardingConfig portForwardingConfig = (PortForwardingConfig) item;
        Context context = holder.binding.getRoot().getContext();
        String protocol = portForwardingConfig.getProtocol();
        // A null protocol stays null, and neither colour branch below applies to it.
        if (protocol != null) {
            // Locale.ROOT keeps the case mapping independent of the device language, so "tcp"
            // becomes "TCP" and matches the comparison below.
            protocol = protocol.toUpperCase(Locale.ROOT);
            Intrinsics.checkNotNullExpressionValue(protocol, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        }
        // Maps the rule's WAN interface tag to a GwPublicType; when the lookup gives null, WAN1 is
        // used for the label.
        EzmUtils.GwPublicType gwPublicType = EzmUtils.getEnumItemByTag(EzmUtils.GwPublicType.class, portForwardingConfig.getWanInterface());
        if (gwPublicType == null) {
            gwPublicType = EzmUtils.GwPublicType.WAN1;
        }
        holder.binding.tvName.setText(portForwardingConfig.getName());
        holder.binding.tvProtocol.setText(protocol);
        holder.binding.tvPublicIp.setText(gwPublicType.getDisplayTag(context));
        // Label and port are joined by one space: with a public port of 8080 the text is the
        // Public_Port string, a space, then 8080.
        holder.binding.tvPublicPort.setText(context.getString(R.string.Public_Port) + " " + portForwardingConfig.getPublicPort());
        holder.binding.tvLocalIp.setText(portForwardingConfig.getLanIp());
        holder.binding.tvLocalPort.setText(context.getString(R.string.Local_Port) + " " + portForwardingConfig.getLocalPort());
        // Only the last index hides its divider. Example: with 4 rules, position 3 hides it and
        // positions 0 to 2 show it.
        holder.binding.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
        TextView textView = holder.binding.tvProtocol;
        // Compared on the upper-cased value; any protocol other than TCP or UDP leaves the text
        // colour and background as they were.
        if (Intrinsics.areEqual(protocol, "TCP")) {
            textView.setTextColor(context.getColor(R.color.color_tcp));
            textView.setBackgroundResource(R.drawable.corner_tcp);
        } else if (Intrinsics.areEqual(protocol, "UDP")) {
            textView.setTextColor(context.getColor(R.color.color_udp));
            textView.setBackgroundResource(R.drawable.corner_udp);
        }
        // Disabled rules are drawn at half opacity, and enabled ones are set back to fully opaque,
        // which matters when a row is recycled.
        holder.binding.getRoot().setAlpha(portForwardingConfig.getEnable() ? 1.0f : 0.5f);
        // The position is read when the click happens, not at bind time, so a rule moved by
        // dragging reports its current row.
        holder.binding.getRoot().setOnClickListener(v -> new ActionClickListener(holder.getAdapterPosition(), 2, this, portForwardingConfig).onClick(v));
    }

    @Override
    public void onItemClear() {
    }

    @Override
    public void onItemMoved(int fromPosition, int toPosition) {
        OnPortConfigChangeListener onPortConfigChangeListener = this.listener;
        // getCurrentList() is passed on unchanged; it is ListAdapter's read-only view of the
        // submitted list.
        List<PortForwardingConfig> currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        onPortConfigChangeListener.onOrderChanged(currentList);
        // The last row hides its divider, so rows moved to or from the end are redrawn
        int itemCount = getItemCount() - 1;
        // Example with 5 rows (last index 4): moving 4 to 3 keeps itemCount at 4 and refreshes
        // rows 4 and 3; moving 3 to 4 lowers itemCount to 3 and refreshes rows 3 and 4.
        if (fromPosition == itemCount || toPosition == itemCount) {
            // When the move ends at the last row, the row that used to be last now sits one above
            // it, so that index is refreshed to show its divider again.
            if (fromPosition != itemCount) {
                itemCount--;
            }
            if (itemCount >= 0) {
                notifyItemChanged(itemCount);
            }
            if (toPosition >= 0) {
                notifyItemChanged(toPosition);
            }
        }
    }

    @Override
    public void swapItems(int fromPosition, int toPosition) {
        // currentList is read-only, so a mutable copy is swapped and submitted again.
        List<PortForwardingConfig> currentList = getCurrentList();
        Intrinsics.checkNotNullExpressionValue(currentList, "currentList");
        // The cast relies on Kotlin's toMutableList returning an ArrayList for a collection.
        ArrayList reorderedList = (ArrayList) CollectionsKt.toMutableList(currentList);
        Collections.swap(reorderedList, fromPosition, toPosition);
        // submitList diffs the copy against the old list; since areItemsTheSame matches equal
        // rules, the swap is dispatched as moves, not as a rebuild.
        submitList(reorderedList);
    }
}
