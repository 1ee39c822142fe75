package androidx.fragment.app;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of a screen with an app bar: the root, the app bar, the toolbar and the
 * toolbar's action text (tv_save). kind records which layout built it.
 */
public final class TabNetworkSettingBinding {
    public final ConstraintLayout root;
    public final View appBarLayout;
    public final View toolbar;
    public final View tvSave;
    public final int kind;

    public TabNetworkSettingBinding(ConstraintLayout root, View appBarLayout, View toolbar, View tvSave, int kind) {
        this.root = root;
        this.appBarLayout = appBarLayout;
        this.toolbar = toolbar;
        this.tvSave = tvSave;
        this.kind = kind;
    }
}
