/*
 * Lists speed-test servers as rows showing a country flag, sponsor and location, with a check mark
 * on the row at selectedPosition. DIFF_CALLBACK matches rows by server id and redraws them when
 * the ServerEntry differs by equals. Each bind attaches a ViewClickListener carrying kind 3, the
 * holder, the SpeedTestListener and that row's server.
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

import com.blongho.country_data.World;
import com.lorsara.telrotra.R;

import clicks.ViewClickListener;
import app.connectivity.ServerEntry;

public final class SpeedTestAdapter extends ListAdapter {
    /**
     * Starts at 0, so the first row is checked. The check is only set while binding, so after this
     * value changes, the old and new rows must be bound again to show it.
     */
    public int selectedPosition = 0;
    public final SpeedTestListener listener;

    public static final DiffUtil.ItemCallback DIFF_CALLBACK = new DiffUtil.ItemCallback() {

        @Override
        public boolean areItemsTheSame(Object oldItem, Object newItem) {
            ServerEntry oldServer = (ServerEntry) oldItem;
            ServerEntry newServer = (ServerEntry) newItem;
            // Compares ids with equals, so every ServerEntry needs a non-null id.
            return oldServer.id.equals(newServer.id);
        }

        @Override
        public boolean areContentsTheSame(Object oldItem, Object newItem) {
            return ((ServerEntry) oldItem).equals((ServerEntry) newItem);
        }
    };

    public SpeedTestAdapter(SpeedTestListener listener) {
        super(DIFF_CALLBACK);
        this.listener = listener;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_speed_test, parent, false);
        return new SpeedTestViewHolder(view);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SpeedTestViewHolder viewHolder = (SpeedTestViewHolder)holder;
        SpeedTestListener listener = this.listener;
        boolean isSelected = selectedPosition == position;

        final ServerEntry server = (ServerEntry) getItem(position);
        // The flag is looked up from the same location text that is shown beside it.
        viewHolder.flagView.setImageResource(World.getFlagOf(server.location));
        viewHolder.sponsorView.setText(server.getSponsor());
        viewHolder.locationView.setText(server.location);

        // ZERO equals View.VISIBLE, so the selected row shows its check. Other rows use INVISIBLE,
        // which hides the check but keeps its space.
        viewHolder.checkView.setVisibility(isSelected ? SpeedTestViewHolder.ZERO : View.INVISIBLE);
        viewHolder.itemView.setOnClickListener(new ViewClickListener(3, viewHolder, listener, server));
    }

    @SuppressWarnings("ConstantConditions")
    public static final class SpeedTestViewHolder extends RecyclerView.ViewHolder {

        public static final int ZERO = 0;

        public final ImageView flagView;
        public final ImageView checkView;
        public final TextView sponsorView;
        public final TextView locationView;

        /**
         * The item_speed_test layout must hold all four ids, since the views are looked up once
         * here and used on every bind.
         */
        public SpeedTestViewHolder(View view) {
            super(view);
            this.flagView = (ImageView)view.findViewById(R.id.iv_country);
            this.sponsorView = (TextView) view.findViewById(R.id.tv_sponsor);
            this.locationView = (TextView) view.findViewById(R.id.tv_location);
            this.checkView = (ImageView) view.findViewById(R.id.iv_check);

        }
    }

    public interface SpeedTestListener {
        void onItemClick(int position, ServerEntry server);
    }

}
