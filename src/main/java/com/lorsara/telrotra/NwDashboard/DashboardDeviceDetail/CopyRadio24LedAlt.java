/*
 * Builds a map with a single RADIO24 entry whose color is looked up in the map passed in, and
 * keeps a reference to that map.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState;

import java.util.HashMap;
import java.util.Map;

public final class CopyRadio24LedAlt extends HashMap<DashboardDeviceDetailActivity_LEDBehavior.LedState.LedIndicator, DashboardDeviceDetailActivity_LEDBehavior.LedState.LedColor> {
    public final Map source;

    public CopyRadio24LedAlt(HashMap hashMap) {
        this.source = hashMap;
        LedState.LedIndicator ledIndicator = LedState.LedIndicator.RADIO24;
        // The lookup happens only once, so later updates to the source are not seen here; an
        // absent key gives a null value.
        put(ledIndicator, (LedState.LedColor) hashMap.get(ledIndicator));
    }
}
