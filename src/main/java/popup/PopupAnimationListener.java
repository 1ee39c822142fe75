/*
 * Listens to the fade animator of a WindowController's context view. On start it makes the view
 * visible and has ViewSupport refresh the parent view. On end it pins alpha at 1 and clears both
 * the listener and the controller's fadeAnimator reference.
 */
package popup;

import android.view.View;

import java.util.WeakHashMap;

import viewsupport.ViewAnimator;
import viewsupport.ViewAnimatorListener;
import viewsupport.ViewSupport;

public final class PopupAnimationListener extends ViewAnimatorListener {
    public final WindowController popup;
    public PopupAnimationListener(WindowController callback) {
        popup = callback;
    }

    @Override
    public final void onAnimationEnd(View view) {
        popup.contextView.setAlpha(1.0f);
        popup.fadeAnimator.setListener(null);
        // With the field null, a later show finds no animator to cancel and starts a fresh one.
        popup.fadeAnimator = null;
    }

    @Override
    public final void onAnimationStart(View view) {
        popup.contextView.setVisibility(View.VISIBLE);
        // Only a parent that is a View gets refreshed; no parent, or a parent that is not a View,
        // is skipped.
        if (popup.contextView.getParent() instanceof View) {
            View viewParent = (View) popup.contextView.getParent();
            WeakHashMap<View, ViewAnimator> weakHashMap = ViewSupport.animators;
            ViewSupport.ParentCalls.refresh(viewParent);
        }
    }
}
