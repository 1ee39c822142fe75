/*
 * Orders label strings by the integer before their first space, counting a non-numeric prefix as
 * 0. For example, "37 (33 - 41)" against "5 (1 - 9)" compares 37 with 5 and returns a positive
 * result.
 */
package app.channel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;


public final class LabelComparator160<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        Integer parsed = StringsKt.toIntOrNull(StringsKt.split((String) t, new String[]{" "}, false, 0).get(0));
        int num1 = parsed != null ? parsed : 0;
        parsed = StringsKt.toIntOrNull(StringsKt.split((String) t2, new String[]{" "}, false, 0).get(0));
        return ComparisonsKt.compareValues(num1, parsed != null ? parsed : 0);
    }
}
