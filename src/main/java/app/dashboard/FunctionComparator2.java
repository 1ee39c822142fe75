/*
 * Adapts a two-argument function object into a Comparator, so an ApUsageComparator can be used for
 * sorting.
 */
package app.dashboard;

import com.lorsara.telrotra.NwDashboard.ApUsageComparator;

import java.util.Comparator;

import kotlin.jvm.functions.Function2;

public final
class FunctionComparator2 implements Comparator {

    public final Function2 compareFn;

    public FunctionComparator2(ApUsageComparator apUsageComparator) {

        // The argument must also implement Function2, or this cast throws.
        this.compareFn = (Function2) apUsageComparator;

    }

    @Override
    public int compare(Object a, Object b) {
        return ((Number) this.compareFn.invoke(a, b)).intValue();
    }
}
