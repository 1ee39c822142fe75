/*
 * Creates a map with a single entry that gives the MESH indicator the color BLUE; no other
 * indicator has an entry.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState;

import java.util.HashMap;

public final class MeshBlueDefault extends HashMap<DashboardDeviceDetailActivity_LEDBehavior.LedState.LedIndicator, DashboardDeviceDetailActivity_LEDBehavior.LedState.LedColor> {
    public MeshBlueDefault() {
        put(LedState.LedIndicator.MESH, LedState.LedColor.BLUE);
    }
}
