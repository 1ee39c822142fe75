package popup;

import android.app.Activity;

import my.util.EzmUtils;

/**
 * One Runnable class for several delayed screen tasks. kind picks the branch and target is the
 * screen it works on. Kind 6 hides the soft keyboard on the login screen shortly after it starts.
 */
public final class KeyboardHideTask implements Runnable {
    public final int kind;
    public final Object target;

    public KeyboardHideTask(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 6:
                EzmUtils.hideKeypad((Activity) this.target);
                return;
            default:
                // The other kinds belong to their own screens and are added with them.
                return;
        }
    }
}
