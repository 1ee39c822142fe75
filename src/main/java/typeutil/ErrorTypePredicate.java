/*
 * A single-argument function, shared through INSTANCE, that reports whether the given value's M0()
 * result is a vl.b_2, returning the answer as a boxed Boolean.
 */
package typeutil;

import im.b0_2;
import im.k1_2;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ErrorTypePredicate extends Lambda implements Function1 {
    public static final ErrorTypePredicate INSTANCE;
    
    static {
        INSTANCE = new ErrorTypePredicate();
    }
    
    public ErrorTypePredicate() {
        super(1);
    }
    
    @Override
    public Object invoke(final Object o) {
        // Any argument that is not a k1_2 throws ClassCastException.
        b0_2 type = (k1_2)o;
        Intrinsics.checkNotNullExpressionValue(type, "it");
        return type.M0() instanceof vl.b_2;
    }
}
