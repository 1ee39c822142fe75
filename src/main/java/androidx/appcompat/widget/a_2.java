package androidx.appcompat.widget;

/**
 * Shared code sequences that the minified build outlined into one class under this name; the
 * callers keep calling them here.
 */
public final class a_2 {
    private a_2() {
    }

    /** One step of a data-class hash: (result + value.hashCode()) * multiplier. */
    public static int a(String value, int result, int multiplier) {
        return (value.hashCode() + result) * multiplier;
    }

    /** first followed by second. */
    public static String d(String first, Object second) {
        return first + second;
    }
}
