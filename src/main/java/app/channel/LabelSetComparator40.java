/*
 * Gives labels a numeric order by reading the part before their first space as an integer. When
 * that part is not a number, 0 is used, so such labels come before every positive channel.
 */
package app.channel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;


public final class LabelSetComparator40<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        Integer parsed = StringsKt.toIntOrNull(StringsKt.split((String) t, new String[]{" "}, false, 0).get(0));
        int num1 = parsed != null ? parsed : 0;
        parsed = StringsKt.toIntOrNull(StringsKt.split((String) t2, new String[]{" "}, false, 0).get(0));
        return ComparisonsKt.compareValues(num1, parsed != null ? parsed : 0);
    }
}
