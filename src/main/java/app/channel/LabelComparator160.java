package app.channel;

import java.util.Comparator;

import text.StringNumbers;
import text.StringSplitter;

import comparison.IntComparators;

/**
 * Compares HT160 labels by their leading integer, the text before the first space.
 */
public final class LabelComparator160<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Anything that does not parse as an integer, like "error", counts as 0 and lands first.
        Integer parsed = StringNumbers.toIntOrNull((String) StringSplitter.split((String) t, new String[]{" "}, 0, 6).get(0));
        int num1 = parsed != null ? parsed : 0;
        parsed = StringNumbers.toIntOrNull((String) StringSplitter.split((String) t2, new String[]{" "}, 0, 6).get(0));
        return IntComparators.compareValues(num1, parsed != null ? parsed : 0);
    }
}
