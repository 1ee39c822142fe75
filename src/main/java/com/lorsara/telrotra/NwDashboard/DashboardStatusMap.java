/*
 * Holds one Boolean loading flag per dashboard DataSource; the tasks put FALSE when they finish.
 * The constructor seeds five sources. Several overrides return a fallback for keys or values of
 * the wrong type instead of passing them to HashMap, and the rest simply delegate.
 */
package com.lorsara.telrotra.NwDashboard;

import java.util.Collection;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class DashboardStatusMap extends HashMap<DashboardActivity.DataSource, Boolean> {
    public DashboardStatusMap(final DashboardFragment networkDashboardFragment) {
        put(DashboardActivity.DataSource.Statistics_Api, Boolean.TRUE);
        put(DashboardActivity.DataSource.Statistics_Dolphin, Boolean.TRUE);
        put(DashboardActivity.DataSource.Client, Boolean.TRUE);
        final DashboardActivity dashboardActivity = networkDashboardFragment.getHostActivity();
        // The VPN and gateway-list sources start TRUE only when the host activity exists and has a
        // gateway; otherwise they start FALSE, as if already loaded.
        put(DashboardActivity.DataSource.ClientVpn,
                dashboardActivity != null && dashboardActivity.hasGateway);
        final DashboardActivity dashboardActivity2 = networkDashboardFragment.getHostActivity();
        put(DashboardActivity.DataSource.GatewayList_Api,
                dashboardActivity2 != null && dashboardActivity2.hasGateway);
    }

    @Override
    public final Boolean remove(Object key) {
        // Any non-DataSource key, null included, returns null without touching the map.
        if (!(key instanceof DashboardActivity.DataSource)) {
            return null;
        }
        return super.remove(key);
    }

    @Override
    public final boolean remove(Object key, Object value) {
        // Also false when the value is not a Boolean, so remove(key, null) never removes an entry.
        if (!(key instanceof DashboardActivity.DataSource)) {
            return false;
        }
        if (!(value instanceof Boolean)) {
            return false;
        }
        return super.remove(key, value);
    }

    @Override
    public final boolean containsKey(Object key) {
        if (!(key instanceof DashboardActivity.DataSource)) {
            return false;
        }
        return super.containsKey(key);
    }

    @Override
    public final boolean containsValue(Object value) {
        // containsValue(null) is false even though put, which is not overridden, can store a null
        // value.
        if (!(value instanceof Boolean)) {
            return false;
        }
        return super.containsValue(value);
    }

    @Override
    public final Set<Map.Entry<DashboardActivity.DataSource, Boolean>> entrySet() {
        return super.entrySet();
    }

    @Override
    public final Boolean get(Object key) {
        if (!(key instanceof DashboardActivity.DataSource)) {
            return null;
        }
        return super.get(key);
    }

    @Override
    public final Boolean getOrDefault(Object key, Boolean defaultValue) {
        // A non-DataSource key, null included, yields the given default.
        if (!(key instanceof DashboardActivity.DataSource)) {
            return defaultValue;
        }
        return super.getOrDefault(key, defaultValue);
    }

    @Override
    public final Set<DashboardActivity.DataSource> keySet() {
        return super.keySet();
    }

    @Override
    public final int size() {
        return super.size();
    }

    @Override
    public final Collection<Boolean> values() {
        return super.values();
    }
}
