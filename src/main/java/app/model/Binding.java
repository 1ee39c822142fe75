/*
 * Value object pairing two IntPairs with an optional ColorZone. Equality and hashing are
 * null-aware over all three fields, and toString gives a bracketed text form.
 */
package app.model;

import app.vision.ColorZone;
import app.vision.IntPair;

public final class Binding {
    public final IntPair left;
    public final IntPair right;
    public final ColorZone extra;

    @Override
    public final boolean equals(Object other) {
        if (!(other instanceof Binding)) return false;

        Binding bnd = (Binding) other;
        // Each field pair is null only when both are null, and otherwise compared with equals.
        return (left == null ? bnd.left == null : left.equals(bnd.left))
                && (right == null ? bnd.right == null : right.equals(bnd.right))
                && (extra == null ? bnd.extra == null : extra.equals(bnd.extra));
    }

    @Override
    public final int hashCode() {
        // XOR of the field hashes, with 0 for null. Swapping left and right keeps the hash, though
        // such bindings are not equal.
        return (left == null ? 0 : left.hashCode())
                ^ (right == null ? 0 : right.hashCode())
                ^ (extra == null ? 0 : extra.hashCode());
    }

    @Override
    public final String toString() {
        // The zone is shown only by its id. For example, a binding without a zone prints as "[ L ,
        // R : null ]".
        return (new StringBuilder(11)).append("[ ").append(left).append(" , ").append(right).append(" : ").append(extra == null ? "null" : extra.id).append(" ]").toString();
    }

    public Binding(IntPair left, IntPair right, ColorZone extra) {
        this.left = left;
        this.right = right;
        this.extra = extra;
    }
}
