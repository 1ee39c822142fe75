/*
 * Orders top-N SSID usage records from highest to lowest usage, as one shared Kotlin two-argument
 * function that buildTopStats wraps in a comparator before sorting the SSID list.
 */
package com.lorsara.telrotra.NwDashboard;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.lorsara.util.ezmcloud.model.TopnSsidStatsList;

public final class SsidUsageComparator extends Lambda implements Function2 {
    public static final SsidUsageComparator INSTANCE;

    @Override
    public final Object invoke(Object first, Object second) {
        TopnSsidStatsList.TopnSsidStats firstStats = (TopnSsidStatsList.TopnSsidStats) first;
        TopnSsidStatsList.TopnSsidStats secondStats = (TopnSsidStatsList.TopnSsidStats) second;
        Intrinsics.checkNotNull(secondStats);
        Number secondUsage = secondStats.usage;
        Intrinsics.checkNotNullExpressionValue(secondUsage, "o2!!.usage");
        // The second record is checked before the first, and a null record or usage throws. For
        // first usage 7 and second 2, Long.compare(2, 7) is negative, so the 7 record stays ahead.
        long secondValue = secondUsage.longValue();
        Intrinsics.checkNotNull(firstStats);
        Number firstUsage = firstStats.usage;
        Intrinsics.checkNotNullExpressionValue(firstUsage, "o1!!.usage");
        // descending by usage
        return Long.compare(secondValue, firstUsage.longValue());
    }

    public SsidUsageComparator() {
        super(2);
    }

    static {
        INSTANCE = new SsidUsageComparator();
    }
}
