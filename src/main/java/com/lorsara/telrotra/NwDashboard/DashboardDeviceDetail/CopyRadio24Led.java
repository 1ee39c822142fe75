/*
 * Creates a one-entry map that holds the RADIO24 indicator's color, read from the given map, and
 * keeps that map in source.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState;

import java.util.HashMap;
import java.util.Map;

public final class CopyRadio24Led extends HashMap<DashboardDeviceDetailActivity_LEDBehavior.LedState.LedIndicator, DashboardDeviceDetailActivity_LEDBehavior.LedState.LedColor> {
    public final Map source;

    public CopyRadio24Led(HashMap hashMap) {
        this.source = hashMap;
        LedState.LedIndicator ledIndicator = LedState.LedIndicator.RADIO24;
        // If RADIO24 is absent, the entry is still added with a null value; a non-LedColor value
        // throws ClassCastException.
        put(ledIndicator, (LedState.LedColor) hashMap.get(ledIndicator));
    }
}
