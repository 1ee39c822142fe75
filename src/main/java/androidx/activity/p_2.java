package androidx.activity;

import android.view.View;
import android.view.ViewParent;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class p_2 extends Lambda implements Function1 {
    public static final p_2 m = new p_2();

    public p_2() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Intrinsics.checkNotNullParameter(view, "it");
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    }
}
