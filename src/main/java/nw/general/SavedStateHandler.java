/*
 * Works as a Kotlin one-argument function, so Kotlin code can call it with a Boolean: the untyped
 * invoke unboxes the argument and passes it to the typed invoke, which sets the bar's visibility.
 */
package nw.general;

import android.view.View;
import com.lorsara.telrotra.NwDashboard.general.NetworkGeneralSettingActivity;

/**
 * The apply bar shows while there are unsaved edits and hides once they are saved.
 */
public final class SavedStateHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final NetworkGeneralSettingActivity activity;

    public SavedStateHandler(NetworkGeneralSettingActivity networkGeneralSettingActivity) {
        // The 1 is the lambda's arity, its single parameter.
        super(1);
        this.activity = networkGeneralSettingActivity;
    }

    public final void invoke(boolean changed) {
        activity.binding.firstLinearLayout.setVisibility(changed ? View.VISIBLE : View.GONE);
    }

    @Override
    public final Object invoke(Object obj) {
        // Any value other than Boolean.TRUE, null included, hides the bar.
        invoke(Boolean.TRUE.equals(obj));
        return kotlin.Unit.INSTANCE;
    }
}
