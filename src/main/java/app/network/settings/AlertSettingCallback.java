/*
 * Pushes an alert-setting result into the network settings screen. When the value carries an
 * access-point offline setting, it sets the offline switch, writes the minutes label and passes
 * the enabled flag to the fragment's showLoading. A null value, or a missing apSetting or
 * offlineSetting, does nothing. The fragment's binding must already be set, otherwise a Kotlin
 * UninitializedPropertyAccessException is raised.
 */
package app.network.settings;

import androidx.appcompat.widget.SwitchCompat;

import app.binding.FragmentBinding;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingsFragment;
import com.lorsara.telrotra.R;
import com.lorsara.util.ezmcloud.model.NetworkAlertSetting;
import com.lorsara.util.ezmcloud.model.NetworkAlertSetting.AlertSetting;
import com.lorsara.util.ezmcloud.model.NetworkAlertSetting.OfflineSetting;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Function1 that takes a NetworkAlertSetting and returns Unit; the argument arrives untyped and is
 * cast inside invoke.
 */
public final class AlertSettingCallback extends Lambda implements Function1 {

    public final TabNetworkSettingsFragment fragment;

    public AlertSettingCallback(TabNetworkSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        OfflineSetting offlineSetting;
        NetworkAlertSetting networkAlertSetting = (NetworkAlertSetting) obj;
        if (networkAlertSetting != null) {
            AlertSetting alertSetting = networkAlertSetting.apSetting;
            // The assignment inside the condition captures offlineSetting only when apSetting is
            // non-null, so both levels must exist before any view is touched.
            if (!(alertSetting == null || (offlineSetting = alertSetting.offlineSetting) == null)) {
                TabNetworkSettingsFragment tabNetworkSettingsFragment = this.fragment;
                FragmentBinding tmp = tabNetworkSettingsFragment.binding;
                if (tmp != null) {
                    SwitchCompat switchCompat = tmp.offlineSwitch;
                    Boolean bool = offlineSetting.isEnable;
                    // isEnable is a boxed Boolean; a null value fails this check with an exception
                    // instead of being unboxed.
                    Intrinsics.checkNotNullExpressionValue(bool, "it.isEnable");
                    switchCompat.setChecked(bool.booleanValue());
                    FragmentBinding tmp2 = tabNetworkSettingsFragment.binding;
                    if (tmp2 != null) {
                        // The label joins the raw minutes value, a space and the localized mins
                        // text, e.g. a minutes value of 15 gives 15 followed by a space and that
                        // text.
                        tmp2.offlineText.setText(offlineSetting.minutes + " " + tabNetworkSettingsFragment.getString(R.string.mins));
                        Boolean bool2 = offlineSetting.isEnable;
                        Intrinsics.checkNotNullExpressionValue(bool2, "it.isEnable");
                        // The same enable flag drives showLoading, so an enabled offline setting
                        // calls showLoading(true).
                        tabNetworkSettingsFragment.showLoading(bool2.booleanValue());
                        return Unit.INSTANCE;
                    }
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        }
        return Unit.INSTANCE;
    }
}
