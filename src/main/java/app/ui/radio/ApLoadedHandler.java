/*
 * One-argument callback whose argument is ignored. Depending on the activity's isClosing and
 * isTabSwitching flags, it either finishes the activity or completes a pending tab switch. When
 * neither flag is set it does nothing.
 */
package app.ui.radio;

import com.google.android.material.tabs.TabLayout;
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioSettingActivity;

import my.view.NonSwipeableViewPager;

import app.binding.ActivityBinding;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ApLoadedHandler extends Lambda implements Function1 {
    public final NetworkRadioSettingActivity activity;

    public ApLoadedHandler(NetworkRadioSettingActivity networkRadioSettingActivity) {
        super(1);
        this.activity = networkRadioSettingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        NetworkRadioSettingActivity networkRadioSettingActivity = this.activity;
        // isClosing takes priority over isTabSwitching: when both are set the activity finishes
        // and the tab flag is left as it was.
        if (networkRadioSettingActivity.isClosing) {
            networkRadioSettingActivity.finish();
        } else if (networkRadioSettingActivity.isTabSwitching) {
            // The flag is cleared first, so a repeated call does not switch tabs again.
            networkRadioSettingActivity.isTabSwitching = false;
            ActivityBinding binding = networkRadioSettingActivity.binding;
            if (binding == null) {
                // binding is a late-initialised property; reaching this before it is set throws
                // UninitializedPropertyAccessException.
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((NonSwipeableViewPager) binding.viewPager).setCurrentItem(networkRadioSettingActivity.targetTab);
            NetworkRadioSettingActivity networkRadioSettingActivity1 = this.activity;
            ActivityBinding binding1 = networkRadioSettingActivity1.binding;
            if (binding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            ((TabLayout) binding1.tabLayout).a(networkRadioSettingActivity1.tabSelectedListener);
        }
        return Unit.INSTANCE;
    }
}
