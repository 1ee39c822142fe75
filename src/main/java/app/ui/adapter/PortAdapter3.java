/*
 * Draws the ports of a PortDataHandler's display list, where each position is either a regular
 * port or an empty placeholder, as chosen in getItemViewType. Both kinds inflate item_cable_port.
 * Regular ports get a background and text colour from their state and from selectedPorts, while
 * placeholders are hidden and narrowed. selectedPorts is the same list object in the adapter and
 * in every PortViewHolder, so changes to it show up on the next bind. A holder can ask for that
 * rebind through the ItemChangeListener, which calls notifyItemChanged.
 */
package app.ui.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.listeners2.ActionClickListener;
import app.viewbinding.PortItemBinding;
import com.lorsara.telrotra.R;

import java.util.List;

import my.util.PortDataHandler;

public final class PortAdapter3 extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final PortSelectionListener listener;
    public final PortDataHandler portDataHandler;
    /**
     * Holds port indices as returned by getIndex, not adapter positions, and is passed by
     * reference to each PortViewHolder.
     */
    public final List<Integer> selectedPorts;

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewHolder, "holder");
        if (viewHolder instanceof PortViewHolder) {
            PortViewHolder portViewHolder = (PortViewHolder) viewHolder;
            PortDataHandler.Port port = portViewHolder.portDataHandler.getDisplayPort(position);
            // The label shows the port's own index, which need not equal the adapter position.
            portViewHolder.selectedIndex = port.getIndex();
            if (port instanceof PortDataHandler.RegularPort) {
                PortDataHandler.RegularPort regularPort = (PortDataHandler.RegularPort) port;
                // Order of looks: disabled (not enabled, or any FiberPort) wins over selected,
                // which wins over disconnected, which wins over the default unselected look.
                // Example: a FiberPort whose index is in selectedPorts still gets
                // corner_port_disable and white text.
                boolean disabled = !regularPort.isEnable() || regularPort instanceof PortDataHandler.FiberPort;
                Context context = portViewHolder.context;
                Object obj = androidx.core.content.ContextCompat.class;
                // Defaults for the unselected case; each branch below replaces both the colour and
                // the drawable.
                int textColor = androidx.core.content.ContextCompat.getColor(context, R.color.textColorGrey6);
                Drawable queryResult = androidx.core.content.ContextCompat.getDrawable(portViewHolder.context, R.drawable.corner_port_unselected);
                if (disabled) {
                    textColor = androidx.core.content.ContextCompat.getColor(portViewHolder.context, R.color.textWhite);
                    queryResult = androidx.core.content.ContextCompat.getDrawable(portViewHolder.context, R.drawable.corner_port_disable);
                } else if (portViewHolder.selectedPorts.contains(regularPort.getIndex())) {
                    textColor = androidx.core.content.ContextCompat.getColor(portViewHolder.context, R.color.textWhite);
                    queryResult = androidx.core.content.ContextCompat.getDrawable(portViewHolder.context, R.drawable.corner_port_selected);
                } else if (regularPort.isDisconnected) {
                    textColor = androidx.core.content.ContextCompat.getColor(portViewHolder.context, R.color.textColorPort);
                    queryResult = androidx.core.content.ContextCompat.getDrawable(portViewHolder.context, R.drawable.corner_port_disconnect);
                }
                // The same flag re-enables the layout when a recycled holder binds an enabled
                // port.
                portViewHolder.binding.portLayout.setEnabled(!disabled);
                portViewHolder.binding.portLayout.setBackground(queryResult);
                portViewHolder.binding.indexText.setText(String.valueOf(portViewHolder.selectedIndex));
                portViewHolder.binding.indexText.setTextColor(textColor);
            }
        } else {
            // Every holder that is not a PortViewHolder is treated as an EmptyPortViewHolder,
            // matching the two holder kinds built in onCreateViewHolder.
            EmptyPortViewHolder ePVH = (EmptyPortViewHolder) viewHolder;
            ePVH.binding.portLayout.setVisibility(View.INVISIBLE);
            ePVH.binding.indexText.setVisibility(View.INVISIBLE);
            // LayoutParams width is in pixels, so this sets 18 px on the placeholder's existing
            // params.
            ePVH.binding.portLayout.getLayoutParams().width = 18;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_cable_port, viewGroup, false);

        // The inflated root must be a ConstraintLayout; it is passed as both the root and the
        // portLayout of PortItemBinding.
        ConstraintLayout portLayout = (ConstraintLayout) inflate;
        TextView indexText = (TextView) ViewBindings.findChildViewById(inflate, R.id.tv_index);
        if (indexText == null) {
            throw new NullPointerException("Missing required view with ID: " + inflate.getResources().getResourceName(R.id.tv_index));
        }
        PortItemBinding binding2 = new PortItemBinding(portLayout, portLayout, indexText);

        // 10000: regular port, 10001: empty placeholder (see getItemViewType)
        if (viewType == 10000) {
            // The anonymous ItemChangeListener lets a holder rebind its own row through
            // notifyItemChanged, so a changed selection is redrawn with the new colours.
            return new PortViewHolder(binding2, this.selectedPorts, this.portDataHandler, this.listener, new ItemChangeListener() {
                @Override
                public final void onItemChanged(int position) {
                    PortAdapter3.this.notifyItemChanged(position);
                }
            });
        } else {
            return new EmptyPortViewHolder(binding2, this.portDataHandler);
        }
    }

    public static final class PortViewHolder extends RecyclerView.ViewHolder {
        public final PortItemBinding binding;
        public final ItemChangeListener changeListener;
        public final Context context;
        public final PortSelectionListener clickListener;
        /**
         * Set from the port on each bind; null until the first bind.
         */
        public Integer selectedIndex;
        public final List<Integer> selectedPorts;
        public final PortDataHandler portDataHandler;

        /**
         * A null selectedPorts, handler or listener throws here, so a null list passed to the
         * adapter constructor fails only when the first regular-port holder is created.
         */
        public PortViewHolder(PortItemBinding binding, List portList, PortDataHandler portDataHandler, PortSelectionListener portClickedListener, ItemChangeListener changeListener) {
            super(binding.root);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(portList, "portList");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(portDataHandler, "mDataHandler");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(portClickedListener, "mPortClickedListener");
            this.binding = binding;
            this.selectedPorts = portList;
            this.portDataHandler = portDataHandler;
            this.clickListener = portClickedListener;
            this.changeListener = changeListener;
            Context context = this.binding.root.getContext();
            kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(context, "binding.root.context");
            this.context = context;
            // The click listener is attached once per holder, not per bind, and is handed the
            // holder itself, whose selectedIndex is refreshed on each bind.
            this.binding.portLayout.setOnClickListener(new ActionClickListener(25, this));
        }
    }

    public interface ItemChangeListener {
        void onItemChanged(int i);
    }

    public static final class EmptyPortViewHolder extends RecyclerView.ViewHolder {
        public final PortItemBinding binding;

        public EmptyPortViewHolder(PortItemBinding binding, PortDataHandler portDataHandler) {
            super(binding.root);
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(portDataHandler, "mDataHandler");
            this.binding = binding;
        }
    }

    /**
     * Only the handler is null-checked here; selectedPorts and the listener are checked later, in
     * PortViewHolder's constructor.
     */
    public PortAdapter3(PortDataHandler portDataHandler2, List<Integer> selectedPorts, PortSelectionListener portSelectionListener) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(portDataHandler2, "mDataHandler");
        this.portDataHandler = portDataHandler2;
        this.selectedPorts = selectedPorts;
        this.listener = portSelectionListener;
    }

    @Override
    public final int getItemCount() {
        return this.portDataHandler.getDisplayListSize();
    }

    @Override
    public final int getItemViewType(int i) {
        // Example: if display position 3 holds an EmptyPort, it gets type 10001 and an
        // EmptyPortViewHolder; every other port gets 10000.
        if (this.portDataHandler.getDisplayPort(i) instanceof PortDataHandler.EmptyPort) {
            return 10001;
        }
        return 10000;
    }

    public interface PortSelectionListener {
        void onPortSelected(boolean z, PortDataHandler.Port port);
    }
}
