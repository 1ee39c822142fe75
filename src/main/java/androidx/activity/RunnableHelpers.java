package androidx.activity;




import java.util.List;


/**
 * Static helpers with no shared state.
 */
public final class RunnableHelpers {
    /**
     * Int arithmetic wraps on overflow; hash 10, i 2 and factor 31 give 372.
     */
    public static int combineHash(List list, int i, int factor) {
        return (list.hashCode() + i) * factor;
    }

    // Only null passes; any other value is rejected.
    public static void checkNullCast(Object obj) {
        if (obj != null) {
            throw new ClassCastException();
        }
    }

    // c (a Compose group update) and b (RecyclerView's exception label) were library outlines;
    // the libraries run their own.
}
