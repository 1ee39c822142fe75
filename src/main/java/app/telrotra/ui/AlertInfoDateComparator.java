/*
 * Orders AlertInfo items by date, newest first, by comparing the second argument's date with the
 * first's.
 */
package app.telrotra.ui;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import my.data.AlertInfo;

public final class AlertInfoDateComparator<T>  implements Comparator {
    public AlertInfoDateComparator() {
    }

    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((AlertInfo)obj2).getDate(), ((AlertInfo)obj).getDate());
    }
}
