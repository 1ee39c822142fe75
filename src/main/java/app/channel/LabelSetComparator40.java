package app.channel;

import java.util.Comparator;

import text.StringNumbers;
import text.StringSplitter;

import comparison.IntComparators;

/**
 * Orders the filtered HT40 labels by their leading integer, e.g. "21 (17 - 25)" as 21.
 */
public final class LabelSetComparator40<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // A leading token that is not an integer becomes 0, so such labels sort ahead of all
        // channels.
        Integer parsed = StringNumbers.toIntOrNull((String) StringSplitter.split((String) t, new String[]{" "}, 0, 6).get(0));
        int num1 = parsed != null ? parsed : 0;
        parsed = StringNumbers.toIntOrNull((String) StringSplitter.split((String) t2, new String[]{" "}, 0, 6).get(0));
        return IntComparators.compareValues(num1, parsed != null ? parsed : 0);
    }
}
