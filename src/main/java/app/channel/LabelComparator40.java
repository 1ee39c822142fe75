package app.channel;

import java.util.Comparator;

import text.StringNumbers;
import text.StringSplitter;

import comparison.IntComparators;

/**
 * Orders labels by the integer before the first space, so "149 (145 - 153)" counts as 149.
 */
public final class LabelComparator40<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // A first token that is not an integer, such as "error", counts as 0 and sorts first.
        Integer parsed = StringNumbers.toIntOrNull((String) StringSplitter.split((String) t, new String[]{" "}, 0, 6).get(0));
        int num1 = parsed != null ? parsed : 0;
        parsed = StringNumbers.toIntOrNull((String) StringSplitter.split((String) t2, new String[]{" "}, 0, 6).get(0));
        return IntComparators.compareValues(num1, parsed != null ? parsed : 0);
    }
}
