/*
 * A substitution rule that acts only on keys of type vl.b_2; for any other key g returns null. For
 * a matching key it returns the key's b() value, or an OUT_VARIANCE d1_2 over that value's type
 * when b().c() is true.
 */
package typeutil;

import im.a1_2;
import im.b0_2;
import im.b1_2;
import im.d1_2;
import im.l1_2;
import im.y0_2;

import kotlin.jvm.internal.Intrinsics;

public final class ProjectionSubstitutor extends a1_2
{

    @Override
    public b1_2 g(final y0_2 key) {
        Intrinsics.checkNotNullParameter(key, "key");
        vl.b_2 errorType;
        if (key instanceof vl.b_2) {
            errorType = (vl.b_2)key;
        }
        else {
            errorType = null;
        }
        if (errorType == null) {
            return null;
        }
        if (errorType.b().c()) {
            final l1_2 variance = l1_2.OUT_VARIANCE;
            final b0_2 type = errorType.b().getType();
            return new d1_2(type, variance);
        }
        return errorType.b();
    }
}
