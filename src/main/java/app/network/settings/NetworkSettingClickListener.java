/*
 * Click handler for the settings page that switches on the mode fixed at construction.
 */
package app.network.settings;

import android.view.View;

import androidx.fragment.app.Fragment;

import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingActivity;
import com.lorsara.telrotra.R;

import app.dialogs.RegularDialog;

/**
 * 設定頁點擊監聽。
 * mode 0：通知目前的 Fragment 並關閉對話框；其他：返回上一頁。
 */
public final class NetworkSettingClickListener implements View.OnClickListener {

    public final int mode;
    
    public final TabNetworkSettingActivity activity;

    @Override
    public final void onClick(View view) {
        switch (mode) {
            case 0: {
                TabNetworkSettingActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // The current fragment is reached through the nav host's primary navigation
                // fragment; if either is missing nobody is notified, and a fragment that does not
                // implement NetworkSettingsListener throws ClassCastException.
                Fragment navHostFragment = activity.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
                if (navHostFragment != null) {
                    Object activeFragment = navHostFragment.getChildFragmentManager().getPrimaryNavigationFragment();
                    if (activeFragment != null) {
                        ((NetworkSettingsListener) activeFragment).onError();
                    }
                }
                // The dialog is dismissed only after the fragment has been told, so onError has
                // already run if the dialog was never set and this branch throws
                // UninitializedPropertyAccessException.
                RegularDialog regularDialog = activity.dialog;
                if (regularDialog != null) {
                    regularDialog.dismiss();
                } else {
                    kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("mAlertDialog");
                    throw null;
                }
                return;
            }
            default: {
                TabNetworkSettingActivity activity = this.activity;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
                // Goes through the activity's own back handling, so whatever that method does
                // decides where the user ends up.
                activity.onBackPressed();
                return;
            }
        }
    }

    public NetworkSettingClickListener(TabNetworkSettingActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }
}
