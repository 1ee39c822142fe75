/*
 * Handles a tap on one port row. Unless the adapter is read-only or the port is a WAN port, it
 * flips the port's enabled flag, refreshes that row and notifies the adapter's listener.
 */
package app.vlan;

import android.view.View;

import my.data.PortDetail;

public class PortClickListener implements View.OnClickListener {

  public final PortAdapter2 adapter;

  public final boolean isWan;

  public final PortDetail port;

  public final int position;

  @Override
  public void onClick(View v) {

    PortAdapter2 adapter = this.adapter;
    boolean isWan = this.isWan;
    PortDetail data = this.port;
    int position = this.position;

    if (adapter.readOnly || isWan) {
      return;
    }
    data.setEnable(!data.getEnable());
    // Uses the position captured at bind time.
    adapter.notifyItemChanged(position);
    adapter.listener.onPortChanged();
  }

  public PortClickListener(PortAdapter2 adapter, boolean isWan, PortDetail port, int position) {
    this.adapter = adapter;
    this.isWan = isWan;
    this.port = port;
    this.position = position;
  }
}
