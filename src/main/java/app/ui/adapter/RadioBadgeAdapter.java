/*
 * Lists radio bands as option rows, each with a band icon, a display tag and a check mark shown
 * for positions held in checkedPositions. Items come from ListAdapter's submitted list and are
 * compared by enum identity. Each row's click goes to a ClickDispatcher built with code 6, this
 * adapter and the holder.
 */
package app.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.ListAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.lorsara.telrotra.R;

import java.util.ArrayList;

import app.switches.ui.ClickDispatcher;
import kotlin.NoWhenBranchMatchedException;
import my.util.EzmUtils;

public final class RadioBadgeAdapter extends ListAdapter<EzmUtils.RadioType, RadioBadgeAdapter.RadioViewHolder> {

    public final boolean multiSelect = false;

    public final boolean allowSelection = true;

    /**
     * Holds selected positions; onBindViewHolder tests it with contains on a boxed int, so entries
     * must be Integer values to match.
     */
    public final ArrayList checkedPositions = new ArrayList();


    @NonNull
    @Override
    public RadioViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
            .inflate(R.layout.item_option, parent, false);
        return new RadioViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull RadioViewHolder holder, int position) {
        boolean isSelected = this.checkedPositions.contains(position);
        Object item = this.getCurrentList().get(position);
        EzmUtils.RadioType radioType = (EzmUtils.RadioType) item;

        holder.nameText.setText(radioType.getDisplayTag(holder.itemView.getContext()));

        int iconRes;
        // Each of the three bands has its own icon; any other RadioType value throws
        // NoWhenBranchMatchedException.
        switch (radioType) {
            case RADIO_24G:
                iconRes = R.drawable.ic_badge_24g;
                break;
            case RADIO_5G:
                iconRes = R.drawable.ic_badge_5g;
                break;
            case RADIO_6G:
                iconRes = R.drawable.ic_badge_6g;
                break;
            default:
                throw new NoWhenBranchMatchedException();
        }
        holder.radioIcon.setImageResource(iconRes);

        // INVISIBLE keeps the check mark's space, so the row layout does not shift as selection
        // changes.
        holder.checkIcon.setVisibility(isSelected ? View.VISIBLE : View.INVISIBLE);
    }

    public final class RadioViewHolder extends RecyclerView.ViewHolder {
        public static final int VIEW_TYPE = 0;

        public final ImageView radioIcon;
        public final ImageView checkIcon;
        public final TextView nameText;

        public RadioViewHolder(View itemView) {
            super(itemView);
            // Lookups are cast without null checks, so item_option must provide iv_radio, iv_check
            // and tv_name, or binding fails with a NullPointerException.
            View radioIconView = itemView.findViewById(R.id.iv_radio);
            this.radioIcon = (ImageView) radioIconView;

            View checkIconView = itemView.findViewById(R.id.iv_check);
            this.checkIcon = (ImageView) checkIconView;

            View nameTextView = itemView.findViewById(R.id.tv_name);
            this.nameText = (TextView) nameTextView;

            radioIcon.setVisibility(View.VISIBLE);

            // The holder is created right after inflating without attaching, so the root here is
            // the item view itself.
            View rootView = itemView.getRootView();
            rootView.setOnClickListener(new ClickDispatcher(6, RadioBadgeAdapter.this, this));
        }
    }

    /**
     * Enum constants are unique, so identity serves for both the item and the content check.
     */
    public static final DiffUtil.ItemCallback<EzmUtils.RadioType> DIFF_CALLBACK =
        new DiffUtil.ItemCallback<EzmUtils.RadioType>() {
            @Override
            public boolean areItemsTheSame(@NonNull EzmUtils.RadioType oldItem, @NonNull EzmUtils.RadioType newItem) {
                return oldItem == newItem;
            }

            @Override
            public boolean areContentsTheSame(@NonNull EzmUtils.RadioType oldItem, @NonNull EzmUtils.RadioType newItem) {
                return oldItem == newItem;
            }
        };

    public RadioBadgeAdapter() {
        super(DIFF_CALLBACK);
    }
}
