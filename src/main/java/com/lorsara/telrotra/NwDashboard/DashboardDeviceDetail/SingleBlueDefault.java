/*
 * Creates a map with a single entry that gives the SINGLE indicator the color BLUE; no other
 * indicator has an entry.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState;

import java.util.HashMap;

public final class SingleBlueDefault extends HashMap<DashboardDeviceDetailActivity_LEDBehavior.LedState.LedIndicator, DashboardDeviceDetailActivity_LEDBehavior.LedState.LedColor> {
    public SingleBlueDefault() {
        put(LedState.LedIndicator.SINGLE, LedState.LedColor.BLUE);
    }
}
