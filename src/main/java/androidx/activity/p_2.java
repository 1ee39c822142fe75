package androidx.activity;

import android.view.View;
import android.view.ViewParent;

import app.functions.Function1;
import app.lang.Checks;
import app.lang.Lambda;

public final class p_2 extends Lambda implements Function1 {
    public static final p_2 m = new p_2();

    public p_2() {
        super(1);
    }

    @Override
    public final Object invoke(Object o) {
        View view = (View) o;
        Checks.checkParameter(view, "it");
        ViewParent parent = view.getParent();
        return parent instanceof View ? (View) parent : null;
    }
}
