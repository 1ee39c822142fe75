/*
 * Creates a one-entry map holding the RADIO5 indicator's color, taken from the given map, and
 * keeps that map in source.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState;

import java.util.HashMap;
import java.util.Map;

public final class CopyRadio5Led extends HashMap<DashboardDeviceDetailActivity_LEDBehavior.LedState.LedIndicator, DashboardDeviceDetailActivity_LEDBehavior.LedState.LedColor> {
    public final Map source;

    public CopyRadio5Led(HashMap hashMap) {
        this.source = hashMap;
        LedState.LedIndicator ledIndicator = LedState.LedIndicator.RADIO5;
        // A missing RADIO5 key stores RADIO5 with a null value; a value of another type throws
        // ClassCastException.
        put(ledIndicator, (LedState.LedColor) hashMap.get(ledIndicator));
    }
}
