/*
 * Sorts labels numerically by their leading token, split at the first space. A token that does not
 * parse as an integer is treated as 0, and non-String arguments fail the cast.
 */
package app.channel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;


public final class LabelComparator80<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        Integer parsed = StringsKt.toIntOrNull(StringsKt.split((String) t, new String[]{" "}, false, 0).get(0));
        int num1 = parsed != null ? parsed : 0;
        parsed = StringsKt.toIntOrNull(StringsKt.split((String) t2, new String[]{" "}, false, 0).get(0));
        return ComparisonsKt.compareValues(num1, parsed != null ? parsed : 0);
    }
}
