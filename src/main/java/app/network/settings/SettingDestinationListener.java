/*
 * Runs on each navigation destination change in the network settings activity. It resets the
 * shared toolbar look: a tinted up indicator, a visible toolbar and an 8dp app bar elevation. It
 * then hides the save control and relabels the save text for the known destinations.
 */
package app.network.settings;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingActivity;
import com.lorsara.telrotra.R;

import my.util.EzmUtils;

/**
 * 導航目的地變更監聽器，根據當前設定頁面調整工具列與按鈕狀態。
 */
public final class SettingDestinationListener implements androidx.navigation.NavController.OnDestinationChangedListener {

    public final TabNetworkSettingActivity activity;

    public SettingDestinationListener(TabNetworkSettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDestinationChanged(
            androidx.navigation.NavController navController,
            androidx.navigation.NavDestination destination,
            Bundle bundle
    ) {
        TabNetworkSettingActivity activity = this.activity;
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(activity, "this$0");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(navController, "<anonymous parameter 0>");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(destination, "destination");

        androidx.appcompat.app.ActionBar supportActionBar = activity.getSupportActionBar();
        if (supportActionBar != null) {
            // If the drawable cannot be loaded, null is still passed to setHomeAsUpIndicator.
            Drawable drawable =
                    androidx.core.content.ContextCompat.getDrawable(activity, R.drawable.ic_nav_expand_gray);
            if (drawable != null) {
                drawable.setTint(activity.getResources().getColor(R.color.colorPrimary));
            }
            supportActionBar.setHomeAsUpIndicator(drawable);
        }

        // binding must be set before the first destination change; otherwise
        // UninitializedPropertyAccessException is thrown here.
        androidx.fragment.app.TabNetworkSettingBinding toolbarBinding = activity.binding;
        if (toolbarBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((MaterialToolbar) toolbarBinding.toolbar).setVisibility(View.VISIBLE);

        // The 8dp elevation is converted to pixels for the current screen density before it is
        // applied.
        androidx.fragment.app.TabNetworkSettingBinding appBarBinding = activity.binding;
        if (appBarBinding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        ((AppBarLayout) appBarBinding.appBarLayout)
                .setElevation(EzmUtils.convertDPtoPixel(activity, 8.0f));

        // Save is hidden for every destination; the switch below only changes its label, so making
        // it visible again is left to other calls to setSaveVisible.
        activity.setSaveVisible(false);
        switch (destination.getId()) {
            case R.id.tabNetworkCounrtyFragment:
            case R.id.tabNetworkTimeZoneFragment:
                // The country and time zone pickers reset the pending settings event to None and
                // label the button Done.
                activity.getViewModel().postEvent(SettingsEvent.None);
                // tvSave is read straight from binding here, relying on the null checks above
                // having passed.
                TextView textView = (TextView) activity.binding.tvSave;
                textView.setText(activity.getString(R.string.Done));
                return;
            // Only the settings page turns the up arrow on. The picker cases leave the up arrow as
            // it was, and any other destination keeps the previous save label.
            case R.id.tabNetworkSettingsFragment:
                androidx.appcompat.app.ActionBar supportActionBar2 = activity.getSupportActionBar();
                if (supportActionBar2 != null) {
                    supportActionBar2.setDisplayHomeAsUpEnabled(true);
                }
                TextView textView2 = (TextView) activity.binding.tvSave;
                textView2.setText(activity.getString(R.string.Save));
                break;
        }
    }
}
