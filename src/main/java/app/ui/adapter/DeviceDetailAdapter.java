/*
 * Shows device rows from DevicePortConfig items in a RecyclerView ListAdapter, which diffs each
 * submitted list against the previous one using DIFF_CALLBACK. onCreateViewHolder inflates
 * item_device_port_detail and resolves its children into a DeviceDetailBinding. onBindViewHolder
 * fills in the icon, name and model, and for the aps category hides the arrow and disables the
 * row. A row click goes to an ItemClickListener built with this adapter, the position and the
 * item; clickListener holds the DeviceClickForwarder given at construction.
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
import androidx.viewbinding.ViewBindings;

import app.binding.DeviceDetailBinding;
import app.dialogs.SortDialog;
import app.vlan.DevicePortConfig;
import com.lorsara.telrotra.R;

import my.util.EzmUtils;

public final class DeviceDetailAdapter extends ListAdapter {
    public final DeviceClickListener clickListener;

    /**
     * Two items count as the same row when their id fields are equal, and as unchanged when equals
     * holds on the whole objects. Example: with the same id, a change that DevicePortConfig's
     * equals detects gives same item but different contents, so the row is rebound in place
     * instead of being removed and inserted. Each pair is null-checked first, so a null element
     * throws.
     */
    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {
        @Override
        public final boolean areContentsTheSame(Object obj, Object obj2) {
            DevicePortConfig devicePortConfig = (DevicePortConfig) obj;
            DevicePortConfig devicePortConfig2 = (DevicePortConfig) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(devicePortConfig, "oldData");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(devicePortConfig2, "newData");
            return kotlin.jvm.internal.Intrinsics.areEqual(devicePortConfig, devicePortConfig2);
        }

        @Override
        public final boolean areItemsTheSame(Object obj, Object obj2) {
            DevicePortConfig devicePortConfig = (DevicePortConfig) obj;
            DevicePortConfig devicePortConfig2 = (DevicePortConfig) obj2;
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(devicePortConfig, "oldData");
            kotlin.jvm.internal.Intrinsics.checkNotNullParameter(devicePortConfig2, "newData");
            return kotlin.jvm.internal.Intrinsics.areEqual(devicePortConfig.id, devicePortConfig2.id);
        }
    };

    public interface DeviceClickListener {
        void onDeviceSelected(int i, DevicePortConfig devicePortConfig);
    }

    /**
     * Only a DeviceClickForwarder is accepted; it is stored under the DeviceClickListener
     * interface.
     */
    public DeviceDetailAdapter(DeviceClickForwarder deviceClickForwarder) {
        super(DIFF_CALLBACK);
        this.clickListener = deviceClickForwarder;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(viewGroup, "parent");
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_device_port_detail, viewGroup, false);
        // missingId starts at the divider ID, and each failing branch below overwrites it with the
        // ID that lookup used, so the exception names the first missing view; for example, a null
        // tv_model leaves missingId at R.id.tv_model.
        int missingId = R.id.divider;
        View divider = ViewBindings.findChildViewById(view, missingId);
        if (divider != null) {
            int iconId = R.id.iv_icon;
            ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, iconId);
            if (imageView != null) {
                int nextId = R.id.iv_next;
                ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, nextId);
                if (imageView2 != null) {
                    // The inflated root must be a ConstraintLayout; it fills both the root slot
                    // and the fifth argument of DeviceDetailBinding.
                    ConstraintLayout constraintLayout = (ConstraintLayout) view;
                    int layoutMainId = R.id.layout_main;
                    LinearLayout linearLayout = (LinearLayout) ViewBindings.findChildViewById(view, layoutMainId);
                    if (linearLayout != null) {
                        int nameId = R.id.tv_device_name;
                        TextView textView = (TextView) ViewBindings.findChildViewById(view, nameId);
                        if (textView != null) {
                            int modelId = R.id.tv_model;
                            TextView textView2 = (TextView) ViewBindings.findChildViewById(view, modelId);
                            if (textView2 != null) {
                                DeviceDetailBinding deviceDetailBinding = new DeviceDetailBinding(constraintLayout, divider, imageView, imageView2, constraintLayout, linearLayout, textView, textView2);
                                return new DeviceViewHolder(deviceDetailBinding);
                            }
                            missingId = modelId;
                        } else {
                            missingId = nameId;
                        }
                    } else {
                        missingId = layoutMainId;
                    }
                } else {
                    missingId = nextId;
                }
            } else {
                missingId = iconId;
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        DeviceViewHolder deviceViewHolder = (DeviceViewHolder) viewHolder;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(deviceViewHolder, "holder");
        // getItem reads from the list ListAdapter currently holds, so position is valid only
        // against the latest submitted list.
        Object item = getItem(position);
        kotlin.jvm.internal.Intrinsics.checkNotNullExpressionValue(item, "getItem(position)");
        DevicePortConfig devicePortConfig = (DevicePortConfig) item;
        Context context = deviceViewHolder.binding.getRoot().getContext();
        ImageView imageView = deviceViewHolder.binding.icon;
        // The drawable resource is chosen from both type and model, and ContextCompat.getDrawable
        // resolves it against the row's own context.
        int deviceModelIconID = EzmUtils.getDeviceModelIconID(devicePortConfig.type, devicePortConfig.model);
        Object obj = androidx.core.content.ContextCompat.class;
        imageView.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(context, deviceModelIconID));
        deviceViewHolder.binding.deviceName.setText(devicePortConfig.name);
        deviceViewHolder.binding.model.setText(devicePortConfig.model);
        ImageView imageView2 = deviceViewHolder.binding.arrow;
        SortDialog.DeviceCategory deviceCategory = devicePortConfig.type;
        SortDialog.DeviceCategory deviceCategory2 = SortDialog.DeviceCategory.aps;
        // INVISIBLE rather than GONE keeps the arrow's space in the layout for aps rows.
        imageView2.setVisibility(deviceCategory != deviceCategory2 ? View.VISIBLE : View.INVISIBLE);
        ConstraintLayout constraintLayout = deviceViewHolder.binding.constraintLayout;
        // The listener below is attached for every category; for aps rows, only the enabled flag
        // differs.
        constraintLayout.setEnabled(devicePortConfig.type != deviceCategory2);
        View constraintLayout2 = deviceViewHolder.binding.constraintLayout;
        // The listener captures the position and item as they are at bind time.
        constraintLayout2.setOnClickListener(new ItemClickListener(this, position, devicePortConfig, 1));
        // Example: with 3 items, position 2 hides its divider with GONE, which removes its space,
        // and positions 0 and 1 show theirs.
        deviceViewHolder.binding.divider.setVisibility(position == getItemCount() - 1 ? View.GONE : View.VISIBLE);
    }

    /**
     * Wraps one DeviceDetailBinding; the binding's root is the item view handed to RecyclerView.
     */
    public final class DeviceViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_TYPE = 0;

        public final DeviceDetailBinding binding;

        public DeviceViewHolder(DeviceDetailBinding deviceDetailBinding) {
            super(deviceDetailBinding.getRoot());
            this.binding = deviceDetailBinding;
        }
    }
}
