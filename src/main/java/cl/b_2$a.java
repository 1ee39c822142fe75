/*
 * Zero-argument lambda that gives a b_2 its type: it resolves the b_2's a_5 name through the
 * captured context and returns the t() of the result.
 */
package cl;

import app.functions.Function0;

import im.j0_2;

import kotlin.jvm.internal.Lambda;

import app.binding.m2_2;

public final class b_2$a extends Lambda implements Function0 {
    public final m2_2 val$m;
    public final b_2 val$z;

    @Override
    public final Object invoke() {
        j0_2 type = val$m.a().p().j(val$z.a_5).t();
        return type;
    }

    public b_2$a(m2_2 context, b_2 descriptor) {
        super(0);
        val$m = context;
        val$z = descriptor;
    }
}
