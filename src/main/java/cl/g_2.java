/*
 * Callback that receives a field with its descriptor; the singleton a_2 ignores every call.
 */
package cl;

import il.n_2;

import wk.l0;

public interface g_2 {
    void a(n_2 field, l0 descriptor);

    final class a_2 implements g_2 {
        public static final g_2.a_2 a = new g_2.a_2();

        // Does nothing
        @Override
        public final void a(n_2 field, l0 descriptor) {
        }
    }
}
