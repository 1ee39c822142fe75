package android.support.v4.media;

/**
 * A code sequence that the minified build outlined into a class under this name; the callers keep
 * calling it here.
 */
public final class a_2 {
    private a_2() {
    }

    /** A builder that starts with text. */
    public static StringBuilder b(String text) {
        StringBuilder builder = new StringBuilder();
        builder.append(text);
        return builder;
    }
}
