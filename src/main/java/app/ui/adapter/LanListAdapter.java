/*
 * Shows gateway LAN entries in a RecyclerView through a ListAdapter whose diff callback matches
 * rows by LAN id and redraws a row when the old and new objects are not equal. onCreateViewHolder
 * inflates the row layout, looks up the required child views and wraps them in a binding kept by
 * the view holder, throwing as soon as one is absent. onBindViewHolder fills name, IP addressing,
 * VLAN id and a compacted port list from the bound GatewayLan, dims and recolors disabled entries,
 * and attaches a new click dispatcher that carries this adapter and that LAN.
 */
package app.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ItemLanBinding;
import app.gateway.events.InterfaceLanSelectionListener;
import app.switches.ui.ClickDispatcher;
import util.ViewFinder;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.GatewayLan;
import com.lorsara.util.ezmcloud.model.VlanConfig;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class LanListAdapter extends ListAdapter<GatewayLan, LanListAdapter.LanViewHolder> {
    /**
     * Identity is the LAN id, compared null-safely, so two entries with null ids count as the same
     * item; content changes are detected with the model's equals.
     */
    public static final DiffUtil.ItemCallback<GatewayLan> DIFF_CALLBACK = new DiffUtil.ItemCallback<GatewayLan>() {
        @Override
        public boolean areItemsTheSame(@NonNull GatewayLan oldData, @NonNull GatewayLan newData) {
            return Intrinsics.areEqual(oldData.getId(), newData.getId());
        }

        @Override
        public boolean areContentsTheSame(@NonNull GatewayLan oldData, @NonNull GatewayLan newData) {
            return Intrinsics.areEqual(oldData, newData);
        }
    };
    /**
     * Holds the listener passed to the constructor; rows do not call it directly, they hand this
     * adapter to the click dispatcher.
     */
    public final LanListAdapter.OnLanClickListener listener;

    public LanListAdapter(InterfaceLanSelectionListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public void onBindViewHolder(LanViewHolder holder, int pos) {
        LanViewHolder holder2 = holder;
        Intrinsics.checkNotNullParameter(holder2, "holder");
        Object item = getItem(pos);
        Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        ItemLanBinding binding;
        final GatewayLan lan = (GatewayLan) item;
        Context context = holder2.itemView.getContext();

        binding = holder2.binding;

        // Comparing against true treats a null isDefault as false, so the LAN block is shown only
        // for an explicit default LAN.
        boolean isDefault = Intrinsics.areEqual(lan.isDefault(), true);
        ConstraintLayout lanLayout = binding.clLan;
        lanLayout.setVisibility(isDefault ? View.VISIBLE : View.GONE);

        binding = holder2.binding;
        binding.tvName.setText(lan.getName());

        binding = holder2.binding;
        binding.tvIp.setText(lan.getIpAddressing());

        binding = holder2.binding;
        VlanConfig vlanConfig = lan.getVlanConfig();
        // A LAN without a VLAN config clears the VLAN id text rather than leaving a recycled row's
        // old value.
        binding.tvVlanId.setText(vlanConfig != null ? vlanConfig.getId() : null);

        // Collapses consecutive port numbers into ranges, e.g. "1-3, 5"
        List<String> ports = lan.getPorts();
        String portText;
        if (ports.isEmpty()) {
            // An empty port list shows a placeholder dash instead of an empty label.
            portText = " -";
        } else if (ports.size() == 1) {
            // A single port is shown as stored, without parsing it as a number.
            portText = ports.get(0).toString();
        } else {
            StringBuilder builder = new StringBuilder();
            // A previous value of 0 marks that no port has been read yet, so the first port is
            // appended without any separator.
            int previous = 0;
            for (String port : ports) {
                // Each entry must be a decimal integer, or parseInt throws NumberFormatException
                // and binding fails. The ports are expected in ascending order, because only a gap
                // greater than one starts a new group.
                int current = Integer.parseInt(port);
                if (previous != 0) {
                    if (current - previous > 1) {
                        // The group being closed is the text after the last ", ". If it equals the
                        // previous port, the group holds one port and gets no "-end" suffix. For
                        // example, ports 4, 6, 7 build "4", then ", 6" with no dash, and the final
                        // check appends "-7", giving "4, 6-7".
                        String lastGroup = builder.toString();
                        if (lastGroup.contains(", ")) {
                            lastGroup = lastGroup.substring(lastGroup.lastIndexOf(", ") + 2);
                        }
                        if (!Intrinsics.areEqual(lastGroup, String.valueOf(previous))) {
                            builder.append("-");
                            builder.append(previous);
                        }
                        builder.append(", ");
                        builder.append(current);
                    }
                } else {
                    builder.append(current);
                }
                previous = current;
            }
            // The last group is closed after the loop the same way, because no later gap triggers
            // it.
            String lastGroup = builder.toString();
            if (lastGroup.contains(", ")) {
                lastGroup = lastGroup.substring(lastGroup.lastIndexOf(", ") + 2);
            }
            if (!Intrinsics.areEqual(lastGroup, String.valueOf(previous))) {
                builder.append("-");
                builder.append(previous);
            }
            portText = builder.toString();
        }

        binding = holder2.binding;
        binding.tvPort.setText(portText);

        // A null or false enable flag counts as disabled, and such rows are drawn at half opacity.
        holder2.binding.getRoot().setAlpha(Intrinsics.areEqual(lan.getEnable(), true) ? 1.0F : 0.5F);

        // The background is chosen by the same enable flag, so recycled rows switch between the
        // two colors rather than keeping the old one.
        holder2.binding.getRoot().setBackground(AppCompatResources.getDrawable(context,
                Intrinsics.areEqual(lan.getEnable(), true) ? R.color.background_layout : R.color.background_default));

        // A new dispatcher is created on every bind so the click carries the LAN currently shown
        // in this row.
        holder2.binding.getRoot().setOnClickListener(new ClickDispatcher(4, this, lan));
    }

    @Override
    public LanViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_interface_lan, parent, false);
        // id always holds the view being looked up, so the exception below names the first view
        // that is missing.
        int id = R.id.cl_info;
        ConstraintLayout clInfo = (ConstraintLayout) ViewFinder.findView(R.id.cl_info, itemView);
        if (clInfo != null) {
            id = R.id.cl_lan;
            ConstraintLayout clLan = (ConstraintLayout) ViewFinder.findView(R.id.cl_lan, itemView);
            if (clLan != null) {
                // The inflated root itself is the ConstraintLayout passed as both the root and the
                // info layout of the binding.
                ConstraintLayout layoutInfo = (ConstraintLayout) itemView;
                id = R.id.divider;
                View divider = ViewFinder.findView(R.id.divider, itemView);
                if (divider != null) {
                    id = R.id.iv_init;
                    ImageView ivInit = (ImageView) ViewFinder.findView(R.id.iv_init, itemView);
                    if (ivInit != null) {
                        id = R.id.iv_next;
                        ImageView ivNext = (ImageView) ViewFinder.findView(R.id.iv_next, itemView);
                        if (ivNext != null) {
                            id = R.id.iv_status;
                            ImageView ivStatus = (ImageView) ViewFinder.findView(R.id.iv_status, itemView);
                            if (ivStatus != null) {
                                id = R.id.port;
                                TextView portText = (TextView) ViewFinder.findView(R.id.port, itemView);
                                if (portText != null) {
                                    id = R.id.tv_ip;
                                    TextView tvIp = (TextView) ViewFinder.findView(R.id.tv_ip, itemView);
                                    if (tvIp != null) {
                                        id = R.id.tv_name;
                                        TextView tvName = (TextView) ViewFinder.findView(R.id.tv_name, itemView);
                                        if (tvName != null) {
                                            id = R.id.tv_port;
                                            TextView tvPort = (TextView) ViewFinder.findView(R.id.tv_port, itemView);
                                            if (tvPort != null) {
                                                id = R.id.tv_vlan;
                                                TextView tvVlan = (TextView) ViewFinder.findView(R.id.tv_vlan, itemView);
                                                if (tvVlan != null) {
                                                    id = R.id.tv_vlanId;
                                                    TextView tvVlanId = (TextView) ViewFinder.findView(R.id.tv_vlanId, itemView);
                                                    if (tvVlanId != null) {
                                                        ItemLanBinding binding = new ItemLanBinding(layoutInfo, clLan, layoutInfo, divider, ivInit, ivNext, tvIp, tvName, tvPort, tvVlan, tvVlanId);
                                                        return new LanViewHolder(binding);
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
        // Reached only when one of the lookups returned null; the resource name of that id is put
        // into the message.
        throw new NullPointerException("Missing required view with ID: ".concat(itemView.getResources().getResourceName(id)));
    }

    public interface OnLanClickListener {
        void onLanClick(@NonNull GatewayLan lan);
    }

    /**
     * Keeps the binding so binds reuse the views found once at creation.
     */
    public final class LanViewHolder extends RecyclerView.ViewHolder {

        public final ItemLanBinding binding;
        public LanViewHolder(ItemLanBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
