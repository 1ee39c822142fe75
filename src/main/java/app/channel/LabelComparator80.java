package app.channel;

import java.util.Comparator;

import text.StringNumbers;
import text.StringSplitter;

import comparison.IntComparators;

/**
 * Orders HT80 labels by the integer before the first space, e.g. "37 (33 - 45)" as 37.
 */
public final class LabelComparator80<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // A non-numeric first token, "error" included, is treated as 0 and so sorts before every
        // channel.
        Integer parsed = StringNumbers.toIntOrNull((String) StringSplitter.split((String) t, new String[]{" "}, 0, 6).get(0));
        int num1 = parsed != null ? parsed : 0;
        parsed = StringNumbers.toIntOrNull((String) StringSplitter.split((String) t2, new String[]{" "}, 0, 6).get(0));
        return IntComparators.compareValues(num1, parsed != null ? parsed : 0);
    }
}
