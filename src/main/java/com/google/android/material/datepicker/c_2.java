package com.google.android.material.datepicker;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A view binding of the app under a minified name, shared by several layouts with a
 * ConstraintLayout root and seven looked-up children (c..i, in the order the layout's binder
 * passes them); variant tells which layout it holds.
 */
public final class c_2 {
    public final ConstraintLayout b;
    public final Object c;
    public final Object d;
    public final Object e;
    public final Object f;
    public final Object g;
    public final Object h;
    public final Object i;
    public final int variant;

    public c_2(ConstraintLayout root, Object c, Object d, Object e, Object f, Object g, Object h, Object i, int variant) {
        this.b = root;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.variant = variant;
    }

    public final ConstraintLayout a() {
        return b;
    }
}
