/*
 * Shows a list of smart-cast devices in a RecyclerView through ListAdapter. DiffUtil matches rows
 * by MAC address and compares contents by equality. Each row shows the device's MAC in upper case
 * and its name, and a click on the row is passed to an ItemClickListener built with this adapter,
 * the position and the item.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SmartCastItemBinding;
import app.ssid.SmartCastListener;

import com.lorsara.util.ezmcloud.model.SsidDetails;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

import java.util.Locale;

public final class SmartCastAdapter extends ListAdapter<SsidDetails.SmartCastInfo, SmartCastAdapter.SmartCastViewHolder> {
    /**
     * A device keeps its identity across updates as long as its MAC stays the same, so a renamed
     * device with the same MAC is redrawn in place rather than removed and re-added.
     */
    public static final DiffUtil.ItemCallback<SsidDetails.SmartCastInfo> DIFF_CALLBACK = new DiffUtil.ItemCallback<SsidDetails.SmartCastInfo>() {
        @Override
        public boolean areItemsTheSame(@NonNull SsidDetails.SmartCastInfo oldData, @NonNull SsidDetails.SmartCastInfo newData) {
            return Intrinsics.areEqual(oldData.mac, newData.mac);
        }

        @Override
        public boolean areContentsTheSame(@NonNull SsidDetails.SmartCastInfo oldItem, @NonNull SsidDetails.SmartCastInfo newItem) {
            return Intrinsics.areEqual(oldItem, newItem);
        }
    };
    public final SmartCastClickListener listener;

    public SmartCastAdapter(SmartCastListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @NotNull
    @Override
    public SmartCastViewHolder onCreateViewHolder(@NotNull ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        // Each holder gets a newly inflated binding, using an inflater from the parent's context.
        SmartCastItemBinding binding = SmartCastItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
        return new SmartCastViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final SmartCastViewHolder holder, int position) {
        SsidDetails.SmartCastInfo data = getItem(position);
        Intrinsics.checkNotNullExpressionValue(data, "getItem(position)");
        SsidDetails.SmartCastInfo item = data;
        SmartCastItemBinding smartCastItemBinding = holder.binding;
        String mac = item.mac;
        Intrinsics.checkNotNullExpressionValue(mac, "data.mac");
        // Locale.ROOT keeps the upper-casing independent of the device language, e.g.
        // "ab:cd:ef:01:02:03" becomes "AB:CD:EF:01:02:03" even where locale rules would map
        // letters differently.
        String upperMac = mac.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(upperMac, "this as java.lang.String).toUpperCase(Locale.ROOT)");
        smartCastItemBinding.macText.setText(upperMac);
        smartCastItemBinding.nameText.setText(item.name);
        LinearLayout linearLayout = (LinearLayout) holder.binding.container;
        // The position is captured at bind time, so the click carries the index this row had when
        // it was last bound.
        linearLayout.setOnClickListener(new ItemClickListener(this, position, item, 2));
    }


    public interface SmartCastClickListener {
        void onSmartCastSelected(@NotNull SsidDetails.SmartCastInfo item);
    }

    public final class SmartCastViewHolder extends RecyclerView.ViewHolder {
        public static final int DEFAULT_VIEW_TYPE = 0;
        public final SmartCastItemBinding binding;
        public SmartCastViewHolder(@org.jetbrains.annotations.NotNull SmartCastItemBinding binding) {
            // The binding's container view is the row's root view.
            super(binding.container);
            this.binding = binding;
        }
    }


}
