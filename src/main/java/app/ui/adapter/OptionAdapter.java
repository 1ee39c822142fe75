/*
 * Lists plain strings, each row with a name and a check icon that is visible only when the row's
 * position is in selectedPositions. A click on a row goes to a ClickDispatcher2 given the holder,
 * whose adapter field leads back to this adapter and its selections.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;

import java.util.ArrayList;

import app.listeners2.ClickDispatcher2;

public final class OptionAdapter extends ListAdapter<String, OptionAdapter.OptionViewHolder> {

    /**
     * Strings compare by value in both checks, so a row is never rebound for changed content; a
     * different string is a different item.
     */
    public static final DiffUtil.ItemCallback<String> DIFF_CALLBACK =
            new DiffUtil.ItemCallback<String>() {
                @Override
                public boolean areItemsTheSame(String oldItem, String newItem) {
                    return oldItem.equals(newItem);
                }

                @Override
                public boolean areContentsTheSame(String oldItem, String newItem) {
                    return oldItem.equals(newItem);
                }
            };

    public final boolean checkable;
    public final boolean showNames;
    /**
     * Holds adapter positions rather than strings, so a check stays on its index even when a new
     * list moves the strings.
     */
    public final ArrayList<Integer> selectedPositions = new ArrayList<>();

    public OptionAdapter(final boolean checkable, final boolean showNames) {
        super(DIFF_CALLBACK);
        this.checkable = checkable;
        this.showNames = showNames;
    }

    @Override
    public OptionViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        final View root = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_option, parent, false);
        return new OptionViewHolder(root);
    }

    @Override
    public void onBindViewHolder(OptionAdapter.OptionViewHolder holder, int position) {
        final boolean isChecked = selectedPositions.contains(position);
        final String option = getItem(position);
        holder.nameView.setText(option);
        // INVISIBLE keeps the icon's space, so names stay aligned whether or not a row is checked.
        holder.checkIcon.setVisibility(isChecked ? View.VISIBLE : View.INVISIBLE);
    }

    public final class OptionViewHolder extends RecyclerView.ViewHolder {

        public final OptionAdapter adapter = OptionAdapter.this;

        public final ImageView checkIcon;
        public final TextView nameView;

        public OptionViewHolder(final View view) {
            super(view);
            checkIcon = view.findViewById(R.id.iv_check);
            nameView = view.findViewById(R.id.tv_name);

            // The item view has no parent yet when the holder is built, so getRootView returns the
            // item view itself and the whole row takes the click.
            view.getRootView().setOnClickListener(new ClickDispatcher2(21,this));
        }
    }
}
