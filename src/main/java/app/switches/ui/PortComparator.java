/*
 * Orders ClientData items by their port field using Kotlin's compareValues, which places a null
 * port before any non-null one.
 */
package app.switches.ui;

import java.util.Comparator;

import app.model.ClientData;

public final class PortComparator<T> implements Comparator {
    @Override
    public final int compare(Object a, Object b) {
        Comparable a1 = ((ClientData) a).port;
        Comparable b1 = ((ClientData) b).port;
        int compare = kotlin.comparisons.ComparisonsKt.compareValues(a1, b1);
        return compare;
    }
}
