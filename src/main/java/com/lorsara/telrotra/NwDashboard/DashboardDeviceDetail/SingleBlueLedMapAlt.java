package com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail;

import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedInfo.LedColor;
import com.lorsara.telrotra.NwDashboard.DashboardDeviceDetail.DashboardDeviceDetailActivity_LEDBehavior.LedInfo.LedIndicator;

import java.util.HashMap;

/**
 * Same content as SingleBlueLedMap: one entry, SINGLE set to BLUE.
 */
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
