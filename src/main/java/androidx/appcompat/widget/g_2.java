package androidx.appcompat.widget;

/**
 * Shared code sequences that the minified build outlined into one class under this name; the
 * callers keep calling them here. Each appends two values and returns the text.
 */
public final class g_2 {
    private g_2() {
    }

    public static String g(StringBuilder builder, Object value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String h(StringBuilder builder, Object value, String end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }

    public static String i(StringBuilder builder, boolean value, char end) {
        builder.append(value);
        builder.append(end);
        return builder.toString();
    }
}
