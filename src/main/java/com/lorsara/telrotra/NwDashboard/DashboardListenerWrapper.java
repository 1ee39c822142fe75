package com.lorsara.telrotra.NwDashboard;

import lombok.RequiredArgsConstructor;

/**
 * Wraps a DeviceListFragment as a page event listener. Lombok generates a constructor that takes
 * it.
 */
@RequiredArgsConstructor
public final class DashboardListenerWrapper implements DeviceListFragment.PageEventListener {
    public final DeviceListFragment listener;
}
