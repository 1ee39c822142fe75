/*
 * Fills the client VPN screen from an emitted ClientVpnConfig. Each field is taken from the view
 * model's vpnConfigResult when that holds a non-null value, and from the emitted config otherwise.
 * It sets the enable switch, hostname, subnet and pre-shared key views in turn, then enables or
 * disables the inputs to match the resolved enable flag. vpnConfigResult is the same object the
 * subnet and pre-shared key watchers edit, so values typed there outrank a newly emitted config.
 */
package app.gateway.events;

import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lorsara.telrotra.NwDashboard.general.gateway.ClientVpnFragment;
import com.lorsara.util.ezmcloud.model.ClientVpnConfig;

import app.binding.ClientVpnBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ClientVpnConfigRenderer extends Lambda implements Function1 {

    public final ClientVpnFragment fragment;

    public ClientVpnConfigRenderer(ClientVpnFragment clientVpnFragment) {
        super(1);
        this.fragment = clientVpnFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        ClientVpnConfig clientVpnConfig = (ClientVpnConfig) obj;
        ClientVpnFragment fragment = this.fragment;
        int initialValue = ClientVpnFragment.INITIAL_VALUE;
        // Values from the exposed config win over the emitted one
        ClientVpnConfig clientVpnConfig2 = fragment.getViewModel().vpnConfigResult.getValue();
        final ClientVpnBinding binding = this.fragment.binding;
        boolean enabled = false;
        // binding must be assigned before this runs; otherwise Kotlin's
        // UninitializedPropertyAccessException is thrown and the throw null line is never reached.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        SwitchCompat switchCompat = binding.swClientVpn;

        Boolean enable = clientVpnConfig2 != null ? clientVpnConfig2.getEnable() : null;
        if (enable == null) {
            enable = clientVpnConfig.getEnable();
        }

        // A null enable in both sources leaves the switch off; for example, view model enable null
        // and emitted enable true gives a checked switch.
        switchCompat.setChecked(enable == null ? false : enable);
        final ClientVpnBinding binding2 = this.fragment.binding;
        if (binding2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView = binding2.tvHostname;
        String clientHostname = clientVpnConfig2 != null ? clientVpnConfig2.getClientHostname() : null;
        // Only the hostname falls back to "--" when both sources are null; the subnet and key
        // below are set with null in that case.
        if (clientHostname == null) {
            clientHostname = clientVpnConfig.getClientHostname();
            if (clientHostname == null) {
                clientHostname = "--";
            }
        }
        textView.setText(clientHostname);

        final ClientVpnBinding binding3 = this.fragment.binding;
        if (binding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView2 = binding3.etClientVpnSubnet;
        String vpnClientSubnet = clientVpnConfig2 != null ? clientVpnConfig2.getVpnClientSubnet() : null;
        if (vpnClientSubnet == null) {
            vpnClientSubnet = clientVpnConfig.getVpnClientSubnet();
        }

        textView2.setText(vpnClientSubnet);

        final ClientVpnBinding binding4 = this.fragment.binding;
        if (binding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        TextView textView3 = binding4.etPassword;
        String preSharedKey = clientVpnConfig2 != null ? clientVpnConfig2.getPreSharedKey() : null;
        if (preSharedKey == null) {
            preSharedKey = clientVpnConfig.getPreSharedKey();
        }
        textView3.setText(preSharedKey);

        ClientVpnFragment clientVpnFragment = this.fragment;
        // Resolved with the same precedence as the switch above, so the inputs end up enabled
        // exactly when the switch was checked.
        Boolean enable2 = clientVpnConfig2 != null ? clientVpnConfig2.getEnable() : null;

        if (enable2 == null) {
            enable2 = clientVpnConfig.getEnable();
        }

        if (enable2 != null) {
            enabled = enable2;
        }

        clientVpnFragment.setInputsEnabled(enabled);
        return Unit.INSTANCE;
    }
}
