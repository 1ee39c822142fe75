package com.lorsara.telrotra.NwDashboard;

import app.ui.adapter.DeviceListAdapter;

/**
 * The listener a device page gives its DeviceListAdapter: the page (pager adapter) and the fragment
 * the list belongs to, which a tapped row opens its device detail from.
 */
public final class DeviceListCallback implements DeviceListAdapter.AdapterListener {
    public final DeviceListFragment.DevicePagerAdapter owner;
    public final DeviceListFragment fragment;

    public DeviceListCallback(DeviceListFragment.DevicePagerAdapter owner) {
        this.owner = owner;
        this.fragment = owner.fragment;
    }
}
