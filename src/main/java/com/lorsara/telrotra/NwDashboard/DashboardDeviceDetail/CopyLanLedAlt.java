/*
 * Creates a map with a single LAN entry whose color is read from the given map, and keeps the
 * given map in source.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState;

import java.util.HashMap;
import java.util.Map;

public final class CopyLanLedAlt extends HashMap<DashboardDeviceDetailActivity_LEDBehavior.LedState.LedIndicator, DashboardDeviceDetailActivity_LEDBehavior.LedState.LedColor> {
    public final Map source;

    public CopyLanLedAlt(HashMap hashMap) {
        this.source = hashMap;
        LedState.LedIndicator ledIndicator = LedState.LedIndicator.LAN;
        // The value is read once, so later changes to the source map are not reflected here; a
        // missing key gives a null value.
        put(ledIndicator, (LedState.LedColor) hashMap.get(ledIndicator));
    }
}
