/*
 * Wraps a Kotlin callback that receives this object. handleOnBackPressed calls it, and the enabled
 * flag goes to the superclass.
 */
package androidx.activity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class n_2 extends j_2 {
    public final Function1<j_2, Unit> a;

    public n_2(Function1 callback, boolean enabled) {
        super(enabled);
        this.a = callback;
    }

    @Override
    public final void handleOnBackPressed() {
        a.invoke(this);
    }
}
