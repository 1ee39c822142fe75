/*
 * Used by Ht5gChannelOptions.channelsFor to sort the HT160 label keys in ascending numeric order,
 * so "100 (...)" comes after "36 (...)" instead of before it as plain text order would put it.
 */
package app.channel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;
import kotlin.text.StringsKt;


// Orders channel labels by the number before the first space.
public final class Ht160Comparator<T> implements Comparator {
    @Override
    public int compare(Object t1, Object t2) {
        String e1 = (String) t1;
        Integer firstNumber = StringsKt.toIntOrNull(StringsKt.split(e1, new String[]{" "}, false, 0).get(0));
        int second = 0;
        // A label whose first token is not an integer, including an empty string, is ranked as 0.
        int first = firstNumber != null ? firstNumber.intValue() : 0;
        String e2 = (String) t2;
        Integer secondNumber = StringsKt.toIntOrNull(StringsKt.split(e2, new String[]{" "}, false, 0).get(0));
        if (secondNumber != null) {
            second = secondNumber.intValue();
        }
        return ComparisonsKt.compareValues(first, second);
    }
}
