/*
 * Adapts a two-argument Kotlin function into a java.util.Comparator. The constructor only accepts
 * an SsidUsageComparator.
 */
package app.dashboard;

import kotlin.jvm.functions.Function2;
import com.lorsara.telrotra.NwDashboard.SsidUsageComparator;

import java.util.Comparator;

public final class FunctionComparator implements Comparator {
    public final Function2 compareFn;

    @Override
    public final int compare(Object o1, Object o2) {
        // The function must return a Number. Its int value is the comparison result; for example
        // -1 orders o1 before o2.
        return ((Number) this.compareFn.invoke(o1, o2)).intValue();
    }

    public FunctionComparator(SsidUsageComparator compareFn) {
        super();
        this.compareFn = compareFn;
    }
}
