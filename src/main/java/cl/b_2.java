/*
 * Describes one annotation by its a_5 name, built from an optional il.a_2 and a context. The
 * source element, first argument and flag are read once in the constructor. The type is computed
 * by b_2$a through a storage value from the context and read back through the property in f, and
 * a() returns the shared a0_2.m.
 */
package cl;

import dk.b0_2;
import dk.u_2;

import im.j0_2;

import java.util.ArrayList;
import java.util.Map;

import app.binding.m2_2;
import app.binding.x0_2;

import rj.a0_2;
import rj.x_2;

import tk.s0_2;

import um.d0_2;

public class b_2 implements uk.c_2, dl.g_2 {
    public static final kk.k_2<Object>[] f = new kk.k_2[]{b0_2.c(new u_2(b0_2.a(b_2.class), "type",
            "getType()Lorg/jetbrains/kotlin/types/SimpleType;"))};
    public final rl.c_2 a_5;
    public final s0_2 b;
    public final hm.i_2 c;
    public final il.b_2 d;
    public final boolean e;

    public b_2(m2_2 context, il.a_2 annotation, rl.c_2 fqName) {
        // a_5 is set first because the b_2$a created below reads it from this object.
        a_5 = fqName;
        s0_2 source;
        // Without an annotation, or when the context finds no source for it, the shared s0_2.a is
        // used instead.
        if (annotation == null || (source = ((hl.b_2) ((x0_2) context.b).j).a(annotation)) == null) {
            source = s0_2.a;
        }
        b = source;
        c = context.b().h(new b_2$a(context, this));
        ArrayList arguments;
        il.b_2 firstArgument;
        if (annotation != null && (arguments = annotation.b()) != null) {
            firstArgument = (il.b_2) x_2.N2(arguments);
        } else {
            firstArgument = null;
        }
        d = firstArgument;
        boolean external = false;
        if (annotation != null) {
            external = annotation.g();
        }
        // e holds the annotation's flag, or false when there is no annotation.
        e = external;
    }

    @Override
    public Map<rl.f_2, wl.g_2<?>> a() {
        return a0_2.m;
    }

    @Override
    public final rl.c_2 d() {
        return a_5;
    }

    @Override
    public final boolean g() {
        return e;
    }

    @Override
    public final im.b0_2 getType() {
        return (j0_2) d0_2.c0(c, f[0]);
    }

    @Override
    public final s0_2 j() {
        return b;
    }
}
