/*
 * Builds a one-entry map that sets LAN to BLUE; get on any other indicator returns null.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState;

import java.util.HashMap;

public final class LanBlueDefaultsAlt extends HashMap<DashboardDeviceDetailActivity_LEDBehavior.LedState.LedIndicator, DashboardDeviceDetailActivity_LEDBehavior.LedState.LedColor> {
    public LanBlueDefaultsAlt() {
        put(LedState.LedIndicator.LAN, LedState.LedColor.BLUE);
    }
}
