/*
 * Keeps references to a ConstraintLayout root, four views, an arbitrary data object and an int
 * tag, all final and set once in the constructor, with no behaviour of its own.
 */
package app.binding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ViewRefs {

    public final int tag;
    public final ConstraintLayout layoutRoot;
    public final View firstView;
    public final View secondView;
    /**
     * Typed as Object, so readers must cast it to whatever type was stored.
     */
    public final Object data;
    public final View thirdView;
    public final View fourthView;

    /**
     * tag is the last argument although it is declared first.
     */
    public ViewRefs(ConstraintLayout layout, View firstView, View secondView, Object data, View thirdView, View fourthView, int tag) {
        this.tag = tag;
        this.layoutRoot = layout;
        this.firstView = firstView;
        this.secondView = secondView;
        this.data = data;
        this.thirdView = thirdView;
        this.fourthView = fourthView;
    }
}
