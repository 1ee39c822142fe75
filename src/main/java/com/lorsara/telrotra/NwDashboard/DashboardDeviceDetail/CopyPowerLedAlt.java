/*
 * Builds a map with one POWER entry whose color comes from the map passed in, and keeps a
 * reference to the passed map.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState;

import java.util.HashMap;
import java.util.Map;

public final class CopyPowerLedAlt extends HashMap<DashboardDeviceDetailActivity_LEDBehavior.LedState.LedIndicator, DashboardDeviceDetailActivity_LEDBehavior.LedState.LedColor> {
    public final Map source;

    public CopyPowerLedAlt(HashMap hashMap) {
        this.source = hashMap;
        LedState.LedIndicator ledIndicator = LedState.LedIndicator.POWER;
        // The value is copied once at construction; a null source map throws NullPointerException
        // here, and a missing key gives null.
        put(ledIndicator, (LedState.LedColor) hashMap.get(ledIndicator));
    }
}
