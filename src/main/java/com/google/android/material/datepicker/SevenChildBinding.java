package com.google.android.material.datepicker;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * A view binding of the app, shared by several layouts with a
 * ConstraintLayout root and seven looked-up children (child1..child7, in the order the layout's binder
 * passes them); variant tells which layout it holds.
 */
public final class SevenChildBinding {
    public final ConstraintLayout root;
    public final Object child1;
    public final Object child2;
    public final Object child3;
    public final Object child4;
    public final Object child5;
    public final Object child6;
    public final Object child7;
    public final int variant;

    public SevenChildBinding(ConstraintLayout root, Object child1, Object child2, Object child3, Object child4, Object child5, Object child6, Object child7, int variant) {
        this.root = root;
        this.child1 = child1;
        this.child2 = child2;
        this.child3 = child3;
        this.child4 = child4;
        this.child5 = child5;
        this.child6 = child6;
        this.child7 = child7;
        this.variant = variant;
    }

    public final ConstraintLayout getRoot() {
        return root;
    }
}
