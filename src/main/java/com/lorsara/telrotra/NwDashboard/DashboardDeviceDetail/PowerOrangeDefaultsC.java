/*
 * Builds a map whose only entry sets POWER to ORANGE; any other indicator reads back as null until
 * it is put.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState;

import java.util.HashMap;

public final class PowerOrangeDefaultsC extends HashMap<DashboardDeviceDetailActivity_LEDBehavior.LedState.LedIndicator, DashboardDeviceDetailActivity_LEDBehavior.LedState.LedColor> {
    public PowerOrangeDefaultsC() {
        put(LedState.LedIndicator.POWER, LedState.LedColor.ORANGE);
    }
}
