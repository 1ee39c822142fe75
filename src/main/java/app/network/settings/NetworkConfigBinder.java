/*
 * Copies a NetworkConfig into the three fields of the network settings form: the name, the
 * country, and the display text of the matching time zone found by TimezoneUtil. The value is used
 * without a null check, and each field access reads the fragment binding again, which must be set.
 */
package app.network.settings;


import app.binding.FragmentBinding;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkSettingsFragment;
import com.lorsara.util.ezmcloud.model.NetworkConfig;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import my.util.TimezoneUtil;

public final class NetworkConfigBinder extends Lambda implements Function1 {

    public final TabNetworkSettingsFragment fragment;

    public NetworkConfigBinder(TabNetworkSettingsFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        // A null value reaches getName and throws NullPointerException.
        NetworkConfig networkConfig = (NetworkConfig) obj;
        FragmentBinding tmp = this.fragment.binding;
        if (tmp != null) {
            tmp.nameField.setText(networkConfig.getName());
            FragmentBinding tmp2 = this.fragment.binding;
            if (tmp2 != null) {
                tmp2.countryField.setText(networkConfig.getCountry());
                FragmentBinding tmp3 = this.fragment.binding;
                if (tmp3 != null) {
                    // A fresh TimezoneUtil is built for each value; findTimezone maps the stored
                    // time_zone to an entry whose getDisplay text is shown.
                    tmp3.timeZoneField.setText(new TimezoneUtil().findTimezone(networkConfig.getTime_zone()).getDisplay());
                    return Unit.INSTANCE;
                }
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
