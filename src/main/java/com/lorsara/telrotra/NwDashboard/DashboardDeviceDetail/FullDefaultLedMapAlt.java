/*
 * Creates a five-entry default map: POWER orange, LAN blue, RADIO24 blue, RADIO5 green and MESH
 * blue.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState;

import java.util.HashMap;

public final class FullDefaultLedMapAlt extends HashMap<DashboardDeviceDetailActivity_LEDBehavior.LedState.LedIndicator, DashboardDeviceDetailActivity_LEDBehavior.LedState.LedColor> {
    public FullDefaultLedMapAlt() {
        put(LedState.LedIndicator.POWER, LedState.LedColor.ORANGE);
        LedState.LedIndicator ledIndicator = LedState.LedIndicator.LAN;
        // The shared local is used for three of the five puts, so editing it recolors LAN, RADIO24
        // and MESH together.
        LedState.LedColor ledColor = LedState.LedColor.BLUE;
        put(ledIndicator, ledColor);
        put(LedState.LedIndicator.RADIO24, ledColor);
        put(LedState.LedIndicator.RADIO5, LedState.LedColor.GREEN);
        put(LedState.LedIndicator.MESH, ledColor);
    }
}
