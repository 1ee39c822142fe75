/*
 * Declares twelve typed extension descriptors, builds them once during static initialisation, and
 * registers them all with a registry. Each descriptor ties a containing instance, such as k_2.I or
 * m_2.S, to a field number and an x_2 value type. The List-typed descriptors come from h.g with
 * ml.a_2 elements, and the single-valued ones from h.h with a default value. registerExtensions
 * calls registry.a once per descriptor.
 */
package metadata;

import java.util.List;

import ml.c_2;
import ml.f_2;
import ml.k_2;
import ml.m_2;
import ml.p_2;
import ml.r_2;
import ml.t;

import sl.h;
import sl.x_2;

public final class ProtoExtensions {
    /**
     * Holds a single INT32 value under field number 151 on k_2.I, with default 0.
     */
    public static final h.f_2<k_2, Integer> extensionVersion = h.h(k_2.I, 0, null, 151, x_2.INT32, Integer.class);
    public static final h.f_2<ml.b_2, List<ml.a_2>> classAnnotation;
    public static final h.f_2<c_2, List<ml.a_2>> constructorAnnotation;
    public static final h.f_2<ml.h, List<ml.a_2>> functionAnnotation;
    public static final h.f_2<m_2, List<ml.a_2>> propertyAnnotation;
    public static final h.f_2<m_2, List<ml.a_2>> propertyGetterAnnotation;
    public static final h.f_2<m_2, List<ml.a_2>> propertySetterAnnotation;
    public static final h.f_2<m_2, ml.a_2.b_2.c_2> compileTimeValue;
    public static final h.f_2<f_2, List<ml.a_2>> enumEntryAnnotation;
    public static final h.f_2<t, List<ml.a_2>> typeAnnotation;
    public static final h.f_2<p_2, List<ml.a_2>> valueParameterAnnotation;
    public static final h.f_2<r_2, List<ml.a_2>> typeParameterAnnotation;

    static {
        // These locals are shared arguments: the list descriptors all reuse the element default e
        // and the MESSAGE type.
        final ml.b_2 h0 = ml.b_2.h0;
        final ml.a_2 e = ml.a_2.E;
        final x_2 message = x_2.MESSAGE;
        classAnnotation = h.g(h0, e, 150, message, ml.a_2.class);
        constructorAnnotation = h.g(c_2.G, e, 150, message, ml.a_2.class);
        functionAnnotation = h.g(ml.h.S, e, 150, message, ml.a_2.class);
        final m_2 s = m_2.S;
        // The three m_2.S list descriptors share one container and differ only by number: 150, 152
        // and 153. compileTimeValue takes 151 on the same container, so no number repeats within a
        // container.
        propertyAnnotation = h.g(s, e, 150, message, ml.a_2.class);
        propertyGetterAnnotation = h.g(s, e, 152, message, ml.a_2.class);
        propertySetterAnnotation = h.g(s, e, 153, message, ml.a_2.class);
        final ml.a_2.b_2.c_2 defaultValue = ml.a_2.b_2.c_2.N;
        // This descriptor is single-valued, so it is built with h.h, and N is passed as both its
        // second and third argument.
        compileTimeValue = h.h(s, defaultValue, defaultValue, 151, message, ml.a_2.b_2.c_2.class);
        enumEntryAnnotation = h.g(f_2.E, e, 150, message, ml.a_2.class);
        typeAnnotation = h.g(t.J, e, 150, message, ml.a_2.class);
        valueParameterAnnotation = h.g(p_2.R, e, 150, message, ml.a_2.class);
        typeParameterAnnotation = h.g(r_2.K, e, 150, message, ml.a_2.class);
    }

    /**
     * Registers every descriptor declared above, in declaration order.
     */
    public static void registerExtensions(final sl.f_2 registry) {
        registry.a(extensionVersion);
        registry.a(classAnnotation);
        registry.a(constructorAnnotation);
        registry.a(functionAnnotation);
        registry.a(propertyAnnotation);
        registry.a(propertyGetterAnnotation);
        registry.a(propertySetterAnnotation);
        registry.a(compileTimeValue);
        registry.a(enumEntryAnnotation);
        registry.a(typeAnnotation);
        registry.a(valueParameterAnnotation);
        registry.a(typeParameterAnnotation);
    }
}
