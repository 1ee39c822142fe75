package app.ui.adapter;

import app.vlan.DevicePortConfig;

// Forwards device clicks to the listener of the section list adapter
public final class DeviceClickForwarder implements DeviceDetailAdapter.DeviceClickListener {
    public final SectionListAdapter delegate;

    public DeviceClickForwarder(SectionListAdapter delegate) {
        this.delegate = delegate;
    }

    /**
     * The position is dropped; only the device reaches the section adapter's listener.
     */
    @Override
    public final void onDeviceSelected(int position, DevicePortConfig device) {
        delegate.listener.onPortClick(device);
    }
}
