/*
 * Builds a one-entry map that sets the SINGLE indicator to the combined ORANGE_BLUE color, with no
 * entry for any other indicator.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState;

import java.util.HashMap;

public final class SingleOrangeBlueDefault extends HashMap<DashboardDeviceDetailActivity_LEDBehavior.LedState.LedIndicator, DashboardDeviceDetailActivity_LEDBehavior.LedState.LedColor> {
    public SingleOrangeBlueDefault() {
        put(LedState.LedIndicator.SINGLE, LedState.LedColor.ORANGE_BLUE);
    }
}
