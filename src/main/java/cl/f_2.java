/*
 * A b_2 fixed to the n_2.a_2.m name. Its a() returns the map made by f_2$a, which is held in a
 * storage value from the context instead of the shared a0_2.m.
 */
package cl;

import dk.b0_2;
import dk.u_2;

import java.util.Map;

import qk.n_2;

import app.binding.m2_2;

import um.d0_2;

public final class f_2 extends b_2 {
    public static final kk.k_2<Object>[] h = new kk.k_2[]{b0_2.c(new u_2(b0_2.a(f_2.class), "allValueArguments",
            "getAllValueArguments()Ljava/util/Map;"))};
    public final hm.i_2 g;

    public f_2(il.a_2 annotation, m2_2 context) {
        super(context, annotation, n_2.a_2.m);
        g = context.b().h(f_2$a.m);
    }

    @Override
    public final Map<rl.f_2, wl.g_2<?>> a() {
        return (Map) d0_2.c0(g, h[0]);
    }
}
