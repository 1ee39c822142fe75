/*
 * Fixed one-entry LED map with the SINGLE indicator set to BLUE; it takes no input, so every
 * instance starts with the same content.
 */
package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState.LedColor;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedState.LedIndicator;

import java.util.HashMap;

public final class SingleBlueLedMapAlt
        extends HashMap<LedIndicator, LedColor>
{
    public SingleBlueLedMapAlt()
    {
        super(); this.put(
                LedIndicator.SINGLE,
                LedColor.BLUE
        );
    }
}
