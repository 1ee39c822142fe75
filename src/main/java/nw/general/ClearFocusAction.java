/*
 * A one-argument callback for the general settings activity: whatever Boolean it receives, it
 * clears focus from the activity's focused view, and does nothing when no view has focus.
 */
package nw.general;

import android.view.View;

import com.lorsara.telrotra.NwDashboard.general.NetworkGeneralSettingActivity;

public final class ClearFocusAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final NetworkGeneralSettingActivity activity;

    public ClearFocusAction(NetworkGeneralSettingActivity networkGeneralSettingActivity) {
        super(1);
        this.activity = networkGeneralSettingActivity;
    }

    public final void invoke(Boolean z) {
        View currentFocus = this.activity.getCurrentFocus();
        if (currentFocus != null) {
            currentFocus.clearFocus();
        }
    }

    @Override
    public final Object invoke(Object obj) {
        // The generic entry point casts its argument to Boolean and returns Unit.
        invoke((Boolean) obj);
        return kotlin.Unit.INSTANCE;
    }
}
