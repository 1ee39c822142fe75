/*
 * An immutable holder that ties a type parameter to its in- and out-projection types.
 */
package typeutil;

import im.b0_2;

import kotlin.jvm.internal.Intrinsics;

import tk.x0_2;

public final class TypeParameterProjection {
    public final b0_2 inProjection;
    public final b0_2 outProjection;
    public final x0_2 typeParameter;
    
    public TypeParameterProjection(final x0_2 typeParameter, final b0_2 inProjection, final b0_2 outProjection) {
        super();
        // All three arguments are checked before any field is set, so a null argument throws and
        // construction fails.
        Intrinsics.checkNotNullParameter(typeParameter, "typeParameter");
        Intrinsics.checkNotNullParameter(inProjection, "inProjection");
        Intrinsics.checkNotNullParameter(outProjection, "outProjection");
        this.typeParameter = typeParameter;
        this.inProjection = inProjection;
        this.outProjection = outProjection;
    }
}
