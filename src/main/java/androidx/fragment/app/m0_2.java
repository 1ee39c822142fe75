package androidx.fragment.app;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a screen with an app bar: the root, the app bar (c), the toolbar (d) and the
 * toolbar's action text (e). kind records which layout built it.
 */
public final class m0_2 {
    public final ConstraintLayout b;
    public final View c;
    public final View d;
    public final View e;
    public final int kind;

    public m0_2(ConstraintLayout root, View appBar, View toolbar, View action, int kind) {
        this.b = root;
        this.c = appBar;
        this.d = toolbar;
        this.e = action;
        this.kind = kind;
    }
}
