/*
 * Shows a WindowController's popup window anchored to its context view, then reveals that view.
 * Any fade still running from an earlier show is cancelled first. When content has been installed
 * and its root is already laid out, the view starts transparent and fades to full opacity through
 * a ViewSupport animator kept in fadeAnimator. The listener makes the view visible on start, and
 * on end it restores alpha 1 and clears both the listener and the field. Otherwise the view is
 * shown at once at full opacity.
 */
package popup;

import android.view.View;
import android.view.ViewGroup;

import java.util.WeakHashMap;

import viewsupport.ViewAnimator;
import viewsupport.ViewAnimatorListener;
import viewsupport.ViewSupport;

public final class PopupShowTask implements Runnable {
    public final WindowController popup;

    public PopupShowTask(WindowController callback) {
        this.popup = callback;
    }

    @Override
    public final void run() {
        WindowController callback = popup;
        // 55: top edge, filling the width
        callback.popupWindow.showAtLocation(callback.contextView, 55, 0, 0);
        ViewAnimator animator = callback.fadeAnimator;
        if (animator != null) {
            // Cancelling first keeps two animators from driving the same view's alpha.
            animator.cancel();
        }
        boolean animate;
        // A root that is missing, or not yet laid out, takes the instant path with no fade.
        if (callback.contentInstalled) {
            ViewGroup parent = callback.contentRoot;
            if (parent != null) {
                WeakHashMap<View, ViewAnimator> tagMap = ViewSupport.animators;
                animate = (ViewSupport.LayoutCalls.isLaidOut(parent));
            } else animate = false;
        }
        else animate = false;
        if(animate) {
            // Alpha is reset to 0 first so the fade to 1 begins from fully transparent.
            callback.contextView.setAlpha(0.0f);
            ViewAnimator newAnimator = ViewSupport.animate(callback.contextView);
            newAnimator.alpha(1.0f);
            callback.fadeAnimator = newAnimator;
            // This listener matches PopupAnimationListener except that it does not refresh the
            // parent view when the fade starts.
            callback.fadeAnimator.setListener(new ViewAnimatorListener() {
                @Override
                public final void onAnimationEnd(View view) {
                    popup.contextView.setAlpha(1.0f);
                    popup.fadeAnimator.setListener(null);
                    popup.fadeAnimator = null;
                }

                @Override
                public final void onAnimationStart(View view) {
                    popup.contextView.setVisibility(View.VISIBLE);
                }
            });
        }
        else {
            callback.contextView.setAlpha(1.0f);
            callback.contextView.setVisibility(View.VISIBLE);
        }
    }
}
