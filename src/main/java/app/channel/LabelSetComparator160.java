package app.channel;

import java.util.Comparator;

import text.StringNumbers;
import text.StringSplitter;

import comparison.IntComparators;

/**
 * Sorts the filtered HT160 labels by the integer that starts each label, before the first space.
 */
public final class LabelSetComparator160<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // A non-integer first token, such as "error", counts as 0 and therefore sorts first.
        Integer parsed = StringNumbers.toIntOrNull((String) StringSplitter.split((String) t, new String[]{" "}, 0, 6).get(0));
        int num1 = parsed != null ? parsed : 0;
        parsed = StringNumbers.toIntOrNull((String) StringSplitter.split((String) t2, new String[]{" "}, 0, 6).get(0));
        return IntComparators.compareValues(num1, parsed != null ? parsed : 0);
    }
}
