package androidx.lifecycle;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shared code sequences that the minified build outlined into one class under this name; the
 * callers keep calling them here.
 */
public final class q0_2 {
    private q0_2() {
    }

    /** Inflates layout with the inflater of parent's context. */
    public static View f(ViewGroup parent, int layout, ViewGroup root, boolean attachToRoot) {
        return LayoutInflater.from(parent.getContext()).inflate(layout, root, attachToRoot);
    }

    /** Linear interpolation: from + (to - from) * fraction, written as (to - from) * fraction + base. */
    public static float e(float to, float from, float fraction, float base) {
        return (to - from) * fraction + base;
    }

    /** Appends value and suffix and returns the text. */
    public static String h(StringBuilder builder, Object value, String suffix) {
        builder.append(value);
        builder.append(suffix);
        return builder.toString();
    }
}
