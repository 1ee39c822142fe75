/*
 * Builds a one-entry LED map holding only the POWER colour copied from the given map, and keeps
 * that map as sourceMap. A missing POWER key is stored with a null value, and a value that is not
 * a LedColor throws ClassCastException on the cast.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState.LedColor;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState.LedIndicator;

import java.util.HashMap;
import java.util.Map;

public final class PowerOnlyLedMapAlt extends HashMap<LedIndicator, LedColor>
{
    public final Map
            sourceMap;

    public PowerOnlyLedMapAlt(
            HashMap
                    sourceMap)
    {
        super(); this.sourceMap = sourceMap;

        this.put(LedIndicator.POWER,
                (LedColor) sourceMap.get(
                        LedIndicator.POWER
                )
        );
    }
}
