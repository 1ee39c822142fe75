package clicks;

import android.view.View;

import app.connectivity.ServerEntry;
import app.ui.adapter.SpeedTestAdapter;

/**
 * Row click of the speed-test server picker (kind 3, SpeedTestAdapter): hands the row's position
 * and server to the picker's listener, which moves the selection, and redraws the tapped row so
 * its check shows.
 */
public final class ViewClickListener implements View.OnClickListener {
    public final int kind;
    public final Object holder;
    public final Object listener;
    public final Object item;

    public ViewClickListener(int kind, Object holder, Object listener, Object item) {
        this.kind = kind;
        this.holder = holder;
        this.listener = listener;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        SpeedTestAdapter.SpeedTestViewHolder row = (SpeedTestAdapter.SpeedTestViewHolder) holder;
        int position = row.getBindingAdapterPosition();
        ((SpeedTestAdapter.SpeedTestListener) listener).onItemClick(position, (ServerEntry) item);
        row.getBindingAdapter().notifyItemChanged(position);
    }
}
