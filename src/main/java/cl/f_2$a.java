/*
 * Singleton lambda that builds, through d0_2.r0, a one-entry map from the c_2.a name to the string
 * value "Deprecated in Java".
 */
package cl;

import app.functions.Function0;

import kotlin.Pair;
import kotlin.jvm.internal.Lambda;

import um.d0_2;

import wl.y_2;

public final class f_2$a extends Lambda implements Function0 {
    public static final f_2$a m = new f_2$a();

    @Override
    public final Object invoke() {
        rl.f_2 name = c_2.a;
        y_2 message = new y_2("Deprecated in Java");
        return d0_2.r0(new Pair<>(name, message));
    }

    public f_2$a() {
        super(0);
    }
}
