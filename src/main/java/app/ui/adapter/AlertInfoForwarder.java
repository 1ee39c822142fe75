package app.ui.adapter;

import my.data.AlertInfo;

public final class AlertInfoForwarder implements AlertAdapter.AlertClickListener {
    public final AlertListAdapter adapter;
    public final int position;

    public AlertInfoForwarder(AlertListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onItemClick(int itemPosition, AlertInfo item) {
        // Adds the group position, fixed when this forwarder was made, to the item position from
        // the inner list.
        adapter.listener.onAlertInfoClick(position, itemPosition, item);
    }
}
