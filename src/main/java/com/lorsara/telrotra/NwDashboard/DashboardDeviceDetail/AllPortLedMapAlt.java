/*
 * Builds a map of the four port LEDs (POWER, LAN, RADIO24, RADIO5) by copying each one's colour
 * from the given map, and keeps that map as sourceMap. A key missing from the source is stored
 * with a null colour rather than left out, so the map starts with exactly four keys.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState.LedColor;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState.LedIndicator;

import java.util.HashMap;
import java.util.Map;

public final class AllPortLedMapAlt extends HashMap<LedIndicator, LedColor>
{
    public final Map
            sourceMap;

    public AllPortLedMapAlt(
            HashMap
                    sourceMap)
    {
        super(); this.sourceMap = sourceMap;

        // The source is a raw map, so each value is cast here; a value that is not a LedColor
        // throws ClassCastException.
        this.put(LedIndicator.POWER,
                (LedColor) sourceMap.get(
                        LedIndicator.POWER
                )
        );

        this.put(LedIndicator.LAN,
                (LedColor) sourceMap.get(
                        LedIndicator.LAN
                )
        );

        this.put(LedIndicator.RADIO24,
                (LedColor) sourceMap.get(
                        LedIndicator.RADIO24
                )
        );

        this.put(LedIndicator.RADIO5,
                (LedColor) sourceMap.get(
                        LedIndicator.RADIO5
                )
        );
    }
}
