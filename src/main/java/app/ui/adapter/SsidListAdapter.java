/*
 * Shows SmartCastInfo rows, each with an upper-cased MAC, a name and a checkbox, and tracks which
 * rows are ticked. The checked flags live in checkedStates and are matched to getCurrentList() by
 * index. submitList resets them all to false for the new list, the checkbox listener installed at
 * bind time updates them, and getSelectedItems reads them back. DiffUtil treats rows with the same
 * MAC as the same item and redraws them when the id or name differs.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.SmartCastItemBinding;
import app.ssid.CheckedSelectionListener;
import app.listeners2.ClickDispatcher;

import com.lorsara.util.ezmcloud.model.SsidDetails;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SsidListAdapter extends ListAdapter<SsidDetails.SmartCastInfo, RecyclerView.ViewHolder> {

    /**
     * Set from the constructor's CheckedSelectionListener, which must therefore be a
     * CheckedChangeListener.
     */
    public final CheckedChangeListener listener;
    /**
     * Holds one flag per item of the current list, by position. It must be at least as long as
     * that list, or getSelectedItems and onBindViewHolder throw IndexOutOfBoundsException.
     */
    public final ArrayList<Boolean> checkedStates;

    public interface CheckedChangeListener {
        void onCheckedChanged(boolean checked);
    }

    public final class SsidViewHolder extends RecyclerView.ViewHolder {

        public static final int TYPE_ITEM = 0;

        public final SsidListAdapter adapter = SsidListAdapter.this;
        public final SmartCastItemBinding binding;

        public SsidViewHolder(final SmartCastItemBinding binding) {
            // The binding's container is the row's root view.
            super((LinearLayout) binding.container);
            this.binding = binding;
        }
    }

    public static final DiffUtil.ItemCallback<SsidDetails.SmartCastInfo> SSID_DIFF_CALLBACK = new DiffUtil.ItemCallback<SsidDetails.SmartCastInfo>() {
        @Override
        public boolean areItemsTheSame(final SsidDetails.SmartCastInfo oldData, final SsidDetails.SmartCastInfo newData) {
            Intrinsics.checkNotNullParameter(oldData, "oldData");
            Intrinsics.checkNotNullParameter(newData, "newData");
            // Identity is the MAC alone, compared null-safely.
            return Intrinsics.areEqual( oldData.mac, newData.mac);
        }

        @Override
        public boolean areContentsTheSame(final SsidDetails.SmartCastInfo oldData, final SsidDetails.SmartCastInfo newData) {
            Intrinsics.checkNotNullParameter(oldData, "oldData");
            Intrinsics.checkNotNullParameter(newData, "newData");
            // Contents count as equal when id and name both match; a changed MAC makes a different
            // item rather than a changed one.
            return Intrinsics.areEqual( oldData.id, newData.id)
                    && Intrinsics.areEqual( oldData.name, newData.name);
        }
    };
    public SsidListAdapter(CheckedSelectionListener checkedSelectionListener) {
        super(SSID_DIFF_CALLBACK);
        listener = checkedSelectionListener;
        checkedStates = new ArrayList<Boolean>();
    }
    /**
     * Walks the current list and keeps the items whose flag is true. For items A, B, C with flags
     * false, true, true it returns B and C in that order.
     */
    public List<SsidDetails.SmartCastInfo> getSelectedItems() {
        ArrayList<SsidDetails.SmartCastInfo> selectedItems = new ArrayList<>();
        for (int i = 0; i < getCurrentList().size(); i++) {
            if (checkedStates.get(i)) {
                selectedItems.add(getCurrentList().get(i));
            }
        }
        return selectedItems;
    }
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        SsidViewHolder holder = (SsidViewHolder) viewHolder;
        SsidDetails.SmartCastInfo smartCastInfo = getItem(position);
        // Locale.ROOT keeps the upper-casing independent of the device language.
        holder.binding.macText.setText(smartCastInfo.mac.toUpperCase(Locale.ROOT));
        holder.binding.nameText.setText(smartCastInfo.name);
        ((AppCompatCheckBox) holder.binding.selectCheckBox).setVisibility(View.VISIBLE);
        // A reused row's listener is dropped first, so setChecked cannot write to its old position.
        ((AppCompatCheckBox) holder.binding.selectCheckBox).setOnCheckedChangeListener(null);
        ((AppCompatCheckBox) holder.binding.selectCheckBox).setChecked(checkedStates.get(position));
        ((LinearLayout) holder.binding.container).setOnClickListener(new ClickDispatcher(23, holder));
        CompoundButton checkBox = (AppCompatCheckBox) holder.binding.selectCheckBox;
        // The listener captures the position that was current at bind time.
        checkBox.setOnCheckedChangeListener(new app.ui.popup.CheckedChangeListener(position, 2, this));
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        SmartCastItemBinding inflate = SmartCastItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup);
        return new SsidViewHolder(inflate);
    }

    @Override
    public void submitList(final List<SsidDetails.SmartCastInfo> list) {
        // every item of a new list starts unchecked
        List<Boolean> states;
        // A null list leaves checkedStates as it was, and the superclass then gets null.
        if (list != null) {
            final int size = list.size();

            final boolean[] array = new boolean[size];
            for (int i = 0; i < size; ++i) {
                array[i] = false;
            }
            // ArraysKt.toList boxes the array into a List<Boolean> of the same size.
            states = kotlin.collections.ArraysKt.toList(array);
        } else {
            states = null;
        }
        if (states != null) {
            // Cleared and refilled in place, because the field is final.
            checkedStates.clear();
            checkedStates.addAll(states);
        }
        super.submitList(list);
    }
}
