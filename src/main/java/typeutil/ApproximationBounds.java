/*
 * Holds a lower and an upper value of the same type, and builds equality, hashing and text from
 * both fields.
 */
package typeutil;

import kotlin.jvm.internal.Intrinsics;

public final class ApproximationBounds<T> {
    public final T lower;
    public final T upper;
    
    public ApproximationBounds(final T lower, final T upper) {
        super();
        this.lower = lower;
        this.upper = upper;
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof ApproximationBounds)) {
            return false;
        }
        final ApproximationBounds approximationBounds = (ApproximationBounds)other;
        // The comparison is null-safe: two bounds with null lowers are equal on that field.
        if (!Intrinsics.areEqual(this.lower, approximationBounds.lower)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.upper, approximationBounds.upper)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        final T lower = this.lower;
        int upperHash = 0;
        int lowerHash;
        if (lower == null) {
            lowerHash = 0;
        }
        else {
            lowerHash = lower.hashCode();
        }
        // Combines as 31 × lowerHash + upperHash, with null counted as 0; hashes 2 and 5 give 67.
        final int result = lowerHash * 31;
        final T upper = this.upper;
        if (upper != null) {
            upperHash = upper.hashCode();
        }
        return result + upperHash;
    }

    @Override
    public String toString() {
        final StringBuilder builder = new StringBuilder("ApproximationBounds(lower=");
        builder.append(this.lower);
        builder.append(", upper=");
        builder.append(this.upper);
        builder.append(')');
        return builder.toString();
    }
}
