/*
 * Shows a message in a cancelable dialog titled with the Note string and an OK button, and rolls
 * back a pending tab switch. When isTabSwitching is set, it clears the flag, returns the pager to
 * currentTab and hands tabSelectedListener to the tab layout. This matches ApLoadedHandler's
 * steps, but it restores the old tab instead of moving to targetTab. A null message does nothing
 * at all.
 */
package app.ui.radio;

import com.google.android.material.tabs.TabLayout;
import com.lorsara.telrotra.NwDashboard.general.radio.NetworkRadioSettingActivity;
import com.lorsara.telrotra.R;

import my.view.NonSwipeableViewPager;

import app.binding.ActivityBinding;

import app.dialogs.RegularDialog;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ErrorDialogHandler extends Lambda implements Function1 {
    public final NetworkRadioSettingActivity activity;

    public ErrorDialogHandler(NetworkRadioSettingActivity networkRadioSettingActivity) {
        super(1);
        this.activity = networkRadioSettingActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String message = (String) obj;
        // A null message leaves isTabSwitching set, so a pending switch stays pending.
        if (message != null) {
            String string = this.activity.getString(R.string.Note);
            Intrinsics.checkNotNullExpressionValue(string, "getString(R.string.Note)");
            NetworkRadioSettingActivity networkRadioSettingActivity = this.activity;
            RegularDialog regularDialog = new RegularDialog(networkRadioSettingActivity, string, message, networkRadioSettingActivity.getString(R.string.OK));
            // Cancelable, so the back key can close the dialog without pressing OK.
            regularDialog.setCancelable(true);
            regularDialog.show();
            NetworkRadioSettingActivity networkRadioSettingActivity1 = this.activity;
            // The dialog is shown before the rollback, so the tab is reset while the dialog is
            // already open.
            if (networkRadioSettingActivity1.isTabSwitching) {
                networkRadioSettingActivity1.isTabSwitching = false;
                ActivityBinding binding = networkRadioSettingActivity1.binding;
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((NonSwipeableViewPager) binding.viewPager).setCurrentItem(networkRadioSettingActivity1.currentTab);
                NetworkRadioSettingActivity networkRadioSettingActivity2 = this.activity;
                ActivityBinding binding1 = networkRadioSettingActivity2.binding;
                if (binding1 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                ((TabLayout) binding1.tabLayout).a(networkRadioSettingActivity2.tabSelectedListener);
            }
        }
        return Unit.INSTANCE;
    }
}
