package com.lorsara.telrotra.NwDashboard;

/**
 * Wraps a DeviceListFragment as a page event listener; its pages read the fragment's loading
 * flags and ask it for the next page.
 */
public final class DashboardListenerWrapper implements DeviceListFragment.PageEventListener {
    public final DeviceListFragment fragment;

    public DashboardListenerWrapper(DeviceListFragment fragment) {
        this.fragment = fragment;
    }
}
