/*
 * Builds a map of the POWER, LAN, RADIO24 and RADIO5 colors, read from the map passed in, and
 * keeps a reference to that map.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState;

import java.util.HashMap;
import java.util.Map;

public final class CopyPowerLanRadioLeds extends HashMap<DashboardDeviceDetailActivity_LEDBehavior.LedState.LedIndicator, DashboardDeviceDetailActivity_LEDBehavior.LedState.LedColor> {
    public final Map source;

    public CopyPowerLanRadioLeds(HashMap hashMap) {
        // The map itself is stored, not a copy. The four values are read only here, so later edits
        // to the source leave this map unchanged.
        this.source = hashMap;
        LedState.LedIndicator ledIndicator = LedState.LedIndicator.POWER;
        put(ledIndicator, (LedState.LedColor) hashMap.get(ledIndicator));
        LedState.LedIndicator ledIndicator2 = LedState.LedIndicator.LAN;
        put(ledIndicator2, (LedState.LedColor) hashMap.get(ledIndicator2));
        LedState.LedIndicator ledIndicator3 = LedState.LedIndicator.RADIO24;
        put(ledIndicator3, (LedState.LedColor) hashMap.get(ledIndicator3));
        LedState.LedIndicator ledIndicator4 = LedState.LedIndicator.RADIO5;
        // An absent key still gets an entry with a null value, so a finished instance holds
        // exactly these four keys.
        put(ledIndicator4, (LedState.LedColor) hashMap.get(ledIndicator4));
    }
}
