package androidx.compose.ui.platform;

import app.registration2.RegisterManualFragment;
import my.util.EzmUtils;

/**
 * Posted runnable of the app's screens; kind picks the branch. 19: the manual serial page focuses
 * its serial field and opens the keyboard.
 */
public final class r_2 implements Runnable {
    public final int kind;
    public final Object target;

    public r_2(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (kind) {
            case 19: {
                RegisterManualFragment fragment = (RegisterManualFragment) target;
                EzmUtils.openKeyboard(fragment.requireContext(), fragment.binding.etSerialno);
                return;
            }
            default:
        }
    }
}
