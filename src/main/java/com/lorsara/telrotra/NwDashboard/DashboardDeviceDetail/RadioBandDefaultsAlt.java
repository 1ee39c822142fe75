/*
 * Builds a map with two entries, RADIO24 set to BLUE and RADIO5 set to GREEN, and no entry for
 * POWER, LAN, MESH or SINGLE.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState;

import java.util.HashMap;

public final class RadioBandDefaultsAlt extends HashMap<DashboardDeviceDetailActivity_LEDBehavior.LedState.LedIndicator, DashboardDeviceDetailActivity_LEDBehavior.LedState.LedColor> {
    public RadioBandDefaultsAlt() {
        put(LedState.LedIndicator.RADIO24, LedState.LedColor.BLUE);
        put(LedState.LedIndicator.RADIO5, LedState.LedColor.GREEN);
    }
}
