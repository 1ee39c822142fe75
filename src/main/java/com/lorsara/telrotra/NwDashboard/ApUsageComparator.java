/*
 * Orders top-N access point usage records from highest to lowest usage, as one shared Kotlin
 * two-argument function that buildTopStats in DashboardFragment wraps in a comparator before
 * sorting its AP list.
 */
package com.lorsara.telrotra.NwDashboard;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import com.lorsara.util.ezmcloud.model.TopnApStatsList;

public final class ApUsageComparator extends Lambda implements Function2 {
    public static final ApUsageComparator INSTANCE;

    @Override
    public final Object invoke(Object first, Object second) {
        TopnApStatsList.TopnApStats firstStats = (TopnApStatsList.TopnApStats) first;
        TopnApStatsList.TopnApStats secondStats = (TopnApStatsList.TopnApStats) second;
        Intrinsics.checkNotNullParameter(firstStats, "o1");
        Intrinsics.checkNotNullParameter(secondStats, "o2");
        Number secondUsage = secondStats.usage;
        Intrinsics.checkNotNullExpressionValue(secondUsage, "o2.usage");
        // Both usages are compared as long values. For records with usage 5 and 9, Long.compare(9,
        // 5) is positive, so the 9 record sorts first. A null record or null usage throws before
        // any comparison.
        long secondValue = secondUsage.longValue();
        Number firstUsage = firstStats.usage;
        Intrinsics.checkNotNullExpressionValue(firstUsage, "o1.usage");
        // descending by usage
        return Long.compare(secondValue, firstUsage.longValue());
    }

    public ApUsageComparator() {
        super(2);
    }

    static {
        INSTANCE = new ApUsageComparator();
    }
}
