/*
 * Shows or hides the first constraint layout of the activity's binding according to the Boolean it
 * receives.
 */
package nw.general;

import android.view.View;
import com.lorsara.telrotra.NwDashboard.general.NetworkGeneralSettingActivity;

import app.binding.ContentBinding2;

public final class VisibilityToggle extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final NetworkGeneralSettingActivity activity;

    public VisibilityToggle(NetworkGeneralSettingActivity networkGeneralSettingActivity) {
        super(1);
        this.activity = networkGeneralSettingActivity;
    }

    public final void invoke(boolean visible) {
        ContentBinding2 binding = this.activity.binding;
        // GONE rather than INVISIBLE, so the hidden layout takes no space.
        binding.firstConstraintLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public final Object invoke(Object obj) {
        // Unboxing throws on a null argument.
        invoke(((Boolean) obj).booleanValue());
        return kotlin.Unit.INSTANCE;
    }
}
