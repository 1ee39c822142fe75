/*
 * Observer for a Boolean loading state. true shows the activity's loading view and sets window
 * flag 16; false hides the view and clears that flag again.
 */
package app.ui.radio;

import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioSettingActivity;

import app.binding.ActivityBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class WindowFlagsVisibilityHandler extends Lambda implements Function1 {
    public final NetworkRadioSettingActivity activity;

    public WindowFlagsVisibilityHandler(NetworkRadioSettingActivity networkRadioSettingActivity) {
        super(1);
        this.activity = networkRadioSettingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        // A null value throws here rather than counting as false.
        Intrinsics.checkNotNullExpressionValue(bool, "it");
        if (bool.booleanValue()) {
            ActivityBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // The view is shown before the flag is set, and both changes happen in the same call.
            binding.loadingView.setVisibility(0);
            // Block touches while loading
            this.activity.getWindow().setFlags(16, 16);
        } else {
            ActivityBinding binding = this.activity.binding;
            if (binding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            // Passes 4 instead of 0 to setVisibility, the same pair of values
            // LayoutVisibilityHandler uses.
            binding.loadingView.setVisibility(4);
            // clearFlags removes only this bit and leaves every other window flag as it was.
            this.activity.getWindow().clearFlags(16);
        }
        return Unit.INSTANCE;
    }
}
