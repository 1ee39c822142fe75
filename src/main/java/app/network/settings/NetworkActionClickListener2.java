/*
 * Click handler whose behavior is fixed by the mode given at construction. Mode 0 hides the save
 * control, resets the settings event to None and dismisses the activity's dialog. Any other mode
 * tells the fragment currently shown in the nav host that an error occurred.
 */
package app.network.settings;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingActivity;
import com.lorsara.telrotra.R;

import app.dialogs.RegularDialog;

public final class NetworkActionClickListener2 implements View.OnClickListener {

    public final int mode;
    
    public final TabNetworkSettingActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // These two steps run before the dialog check, so they still take effect when the
                // dialog was never set and the check below throws
                // UninitializedPropertyAccessException.
                activity.setSaveVisible(false);
                activity.getViewModel().postEvent(SettingsEvent.None);
                RegularDialog regularDialog = activity.dialog;
                if (regularDialog == null) {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAlertDialog");
                    throw null;
                }
                regularDialog.dismiss();
                break;
            }
            default: {
                TabNetworkSettingActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // If there is no nav host fragment or no primary fragment, the click does nothing;
                // a primary fragment that does not implement NetworkSettingsListener fails with
                // ClassCastException.
                Fragment navHostFragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                if (navHostFragment != null) {
                    Object activeFragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                    if (activeFragment != null) {
                        ((NetworkSettingsListener) activeFragment).onError();
                    }
                }
                break;
            }
        }
    }

    public NetworkActionClickListener2(TabNetworkSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
