/*
 * Ranks label strings by the integer preceding the first space. "165 (...)" ranks above "37 (...)"
 * because 165 exceeds 37, although a text comparison would order them the other way.
 */
package app.channel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;


public final class LabelSetComparator160<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        Integer parsed = StringsKt.toIntOrNull(StringsKt.split((String) t, new String[]{" "}, false, 0).get(0));
        int num1 = parsed != null ? parsed : 0;
        parsed = StringsKt.toIntOrNull(StringsKt.split((String) t2, new String[]{" "}, false, 0).get(0));
        return ComparisonsKt.compareValues(num1, parsed != null ? parsed : 0);
    }
}
