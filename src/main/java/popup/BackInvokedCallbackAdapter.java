package popup;

import android.window.OnBackInvokedCallback;

/**
 * Routes a back gesture to one of two kinds of target chosen by type. The target must match its
 * type, or the cast throws ClassCastException.
 */
public final class BackInvokedCallbackAdapter implements OnBackInvokedCallback {
    public final int type;
    public final Object target;

    public BackInvokedCallbackAdapter(int type, Object target) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void onBackInvoked() {
        // Type 0 hands the back press to a WindowController, any other type runs the target
        switch (type) {
            case 0:
                ((WindowController) target).handleBackPressed();
                break;
            default:
                ((Runnable) target).run();
        }
    }
}
