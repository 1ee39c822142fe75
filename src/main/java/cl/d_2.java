/*
 * Singleton lambda that takes a module and uses d0_2.R to look up the c_2.b parameter on the
 * n_2.a_2.t class from its p(), then returns that parameter's type. If no type is found, it
 * returns an error type for UNMAPPED_ANNOTATION_TARGET_TYPE.
 */
package cl;

import app.functions.Function1;

import im.b0_2;

import kotlin.jvm.internal.Lambda;

import qk.n_2;

import tk.a1_2;
import tk.c0_2;

import um.d0_2;

public final class d_2 extends Lambda implements Function1 {
    public static final d_2 m = new d_2();

    @Override
    public final Object invoke(Object o) {
        c0_2 module = (c0_2) o;
        a1_2 parameter = d0_2.R(c_2.b, module.p().j(n_2.a_2.t));
        b0_2 type;
        if (parameter != null) {
            type = parameter.getType();
        } else {
            type = null;
        }
        return type == null ? km.k_2.c(km.j_2.UNMAPPED_ANNOTATION_TARGET_TYPE) : type;
    }

    public d_2() {
        super(1);
    }
}
