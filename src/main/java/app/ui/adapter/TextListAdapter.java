/*
 * Shows a list of strings in which one entry can be highlighted as selected, with text filtering.
 * originalList must be assigned before filter runs; filter keeps the entries that contain the
 * text, ignoring case, carries the selection over by value and submits the result. Binding colors
 * the row at filteredSelectedIndex with the primary color and attaches a DetailClickListener with
 * the position, kind 1, this adapter and the text.
 */
package app.ui.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.dashboard.DetailClickListener;
import app.views.ViewHolderBinding;

import com.lorsara.telrotra.R;

import androidx.viewbinding.ViewBindings;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public final class TextListAdapter extends ListAdapter<String, TextListAdapter.TextViewHolder> {

    public List<String> originalList;
    public final IndexSelectListener listener;
    /**
     * Index into originalList, or -1 when nothing is selected.
     */
    public int selectedIndex;
    /**
     * Index of the selection in the list currently shown, or -1; onBindViewHolder compares
     * positions against it.
     */
    public int filteredSelectedIndex;

    public TextListAdapter(final IndexSelectListener listener) {
        super(diffCallback);
        this.listener = listener;
        selectedIndex = -1;
        filteredSelectedIndex = -1;
    }

    public static final DiffUtil.ItemCallback<String> diffCallback = new DiffUtil.ItemCallback<String>() {

        @Override
        public boolean areItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            // Strings are matched by value, so equal strings count as the same item.
            return Objects.equals(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
            return Objects.equals(oldItem, newItem);
        }
    };

    @NonNull
    @Override
    public TextViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_text, parent, false);
        final TextView textView = (TextView) ViewBindings.findChildViewById(view, R.id.tv_text);
        if (textView == null) {
            final String resourceName = view.getResources().getResourceName(R.id.tv_text);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
        final ViewHolderBinding binding = new ViewHolderBinding(8, (ConstraintLayout) view, textView);
        return new TextViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull TextViewHolder holder, @SuppressLint("RecyclerView") final int position) {
        final String data = getItem(position);

        holder.binding.content.setText(data);

        holder.binding.content.setTextColor(holder.binding.root.getContext().getColor(filteredSelectedIndex == position ? R.color.colorPrimary : R.color.textColorBlack));

        holder.binding.root.setOnClickListener(new DetailClickListener(position, 1, this, data));
    }

    public void filter(final String text) {
        final String selectedItem = selectedIndex != -1 ? originalList.get(selectedIndex) : null;
        final List<String> filteredList = new ArrayList<>();
        int newSelectedIndex = -1;

        // Index counts positions in the original list, not in the filtered one.
        int index = 0;
        for (String item : originalList) {
            // Matching ignores case, and an empty text matches every entry.
            if (kotlin.text.StringsKt.contains(item, text, true)) {
                // With duplicate strings, newSelectedIndex ends at the last matching copy in
                // originalList.
                if (selectedItem != null && Objects.equals(item, selectedItem)) {
                    newSelectedIndex = index;
                }
                filteredList.add(item);
            }
            index++;
        }

        // If the selected entry was filtered out, the selection becomes -1 and a later filter
        // cannot bring it back.
        selectedIndex = newSelectedIndex;
        // indexOf returns the first equal entry. For example, with apple, banana, cherry,
        // selectedIndex 2 and text e, the shown list is apple, cherry, selectedIndex stays 2 and
        // filteredSelectedIndex becomes 1.
        filteredSelectedIndex = selectedIndex != -1 ? filteredList.indexOf(originalList.get(newSelectedIndex)) : -1;
        // The selection fields are updated first so rows bound for the new list use them.
        submitList(filteredList);
    }

    public final class TextViewHolder extends RecyclerView.ViewHolder {
        public static final int placeholder = 0;

        public final ViewHolderBinding binding;

        public TextViewHolder(final ViewHolderBinding binding) {
            super(binding.root);
            this.binding = binding;
        }
    }
}
