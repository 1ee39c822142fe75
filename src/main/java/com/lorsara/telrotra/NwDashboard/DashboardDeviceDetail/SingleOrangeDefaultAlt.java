/*
 * Creates a map whose only entry sets the SINGLE indicator to ORANGE; a lookup of any other
 * indicator returns null.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState;

import java.util.HashMap;

public final class SingleOrangeDefaultAlt extends HashMap<DashboardDeviceDetailActivity_LEDBehavior.LedState.LedIndicator, DashboardDeviceDetailActivity_LEDBehavior.LedState.LedColor> {
    public SingleOrangeDefaultAlt() {
        put(LedState.LedIndicator.SINGLE, LedState.LedColor.ORANGE);
    }
}
