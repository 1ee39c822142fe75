package text;

import android.widget.TextView;

import java.util.Arrays;

import kotlin.jvm.internal.Intrinsics;

/**
 * Shared string helpers that the minified build merged out of many call sites (R8 outlines):
 * Kotlin's String.format(format, *args), the ends of generated toString() texts and a formatted
 * hint. The callers that named them under other packages use this one.
 */
public final class StringFormatter {
    private StringFormatter() {
    }

    /** String.format(format, first count args); expression names the result in the null check. */
    public static String format(Object[] args, int count, String format, String expression) {
        String result = String.format(format, Arrays.copyOf(args, count));
        Intrinsics.checkNotNullExpressionValue(result, expression);
        return result;
    }

    /** Sets the hint of view to format(args, count, format, expression). */
    public static void setFormattedHint(Object[] args, int count, String format, String expression, TextView view) {
        view.setHint(format(args, count, format, expression));
    }

    /** Appends value and the closing character, then returns the text. */
    public static String appendAndBuild(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    /** prefix + value + suffix. */
    public static String concat(String prefix, Object value, String suffix) {
        StringBuilder builder = new StringBuilder(prefix);
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
