/*
 * Acts as a Kotlin Function1: the Object overload casts its argument, forwards it to the typed
 * invoke, and returns Unit. The typed invoke stores the config in the view model before filling
 * the fields, so InputChangeWatcher later edits that same object. A null name, community string or
 * password shows as empty text, and a null LED flag leaves the switch off.
 */
package nw.general;

import com.lorsara.telrotra.NwDashboard.general.NetworkGeneralSettingActivity;
import com.lorsara.util.ezmcloud.model.NetworkGeneralConfig;

import app.binding.ContentBinding2;
import my.util.EzmUtils;

/**
 * Shows the loaded general settings (name, SNMP, local-credential password, LED switch) and keeps
 * them as the config that later edits change.
 */
public final class GeneralConfigObserver extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    public final NetworkGeneralSettingActivity activity;

    public GeneralConfigObserver(NetworkGeneralSettingActivity networkGeneralSettingActivity) {
        super(1);
        this.activity = networkGeneralSettingActivity;
    }

    public final void invoke(NetworkGeneralConfig config) {
        if (config == null) {
            // A null value leaves both the view model and the fields as they were.
            return;
        }
        activity.getViewModel().config = config;
        ContentBinding2 binding = activity.binding;
        binding.thirdText.setText(config.getName() == null ? "" : config.getName());
        String mode = config.getSnmpConfig() == null ? null : config.getSnmpConfig().getMode();
        EzmUtils.SnmpState state = EzmUtils.getEnumItemByTag(EzmUtils.SnmpState.class, mode);
        // A null SnmpState from the tag lookup is shown as Disabled.
        binding.firstText.setText((state == null ? EzmUtils.SnmpState.Disabled : state).getDisplayTag(activity));
        binding.secondText.setText(config.getSnmpConfig() == null || config.getSnmpConfig().getCommunity_string() == null ? "" : config.getSnmpConfig().getCommunity_string());
        binding.fourthText.setText(config.getLocalCredential() == null || config.getLocalCredential().password == null ? "" : config.getLocalCredential().password);
        ((androidx.appcompat.widget.SwitchCompat) binding.fifthText).setChecked(Boolean.TRUE.equals(config.isApLedEnable()));
    }

    @Override
    public final Object invoke(Object obj) {
        invoke((NetworkGeneralConfig) obj);
        return kotlin.Unit.INSTANCE;
    }
}
