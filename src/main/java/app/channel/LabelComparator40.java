/*
 * Compares two labels by the whole number in front of their first space, so "21 (17 - 25)"
 * precedes "101 (97 - 105)". Text such as "error" counts as 0 and sorts first.
 */
package app.channel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;


public final class LabelComparator40<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        Integer parsed = StringsKt.toIntOrNull(StringsKt.split((String) t, new String[]{" "}, false, 0).get(0));
        int num1 = parsed != null ? parsed : 0;
        parsed = StringsKt.toIntOrNull(StringsKt.split((String) t2, new String[]{" "}, false, 0).get(0));
        return ComparisonsKt.compareValues(num1, parsed != null ? parsed : 0);
    }
}
