package app.ui.adapter;

import my.data.AlertInfo;

public final class AlertInfoForwarder implements AlertAdapter.AlertClickListener {
    public final AlertListAdapter adapter;
    public final AlertListAdapter.AlertViewHolder holder;

    public AlertInfoForwarder(AlertListAdapter adapter, AlertListAdapter.AlertViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onItemClick(int itemPosition, AlertInfo item) {
        // Adds the holder's group position as of the click to the item position from the inner
        // list.
        adapter.listener.onAlertInfoClick(holder.getBindingAdapterPosition(), itemPosition, item);
    }
}
