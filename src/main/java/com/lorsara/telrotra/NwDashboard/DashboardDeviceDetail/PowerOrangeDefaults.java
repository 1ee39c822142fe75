/*
 * Creates a map with a single entry that sets POWER to ORANGE; a lookup of any other indicator
 * returns null.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState;

import java.util.HashMap;

public final class PowerOrangeDefaults extends HashMap<DashboardDeviceDetailActivity_LEDBehavior.LedState.LedIndicator, DashboardDeviceDetailActivity_LEDBehavior.LedState.LedColor> {
    public PowerOrangeDefaults() {
        put(LedState.LedIndicator.POWER, LedState.LedColor.ORANGE);
    }
}
