/*
 * Copies the LAN IP address field into the LAN config of the fragment's view model after each
 * edit, but only while that field has focus. It reads the fragment's binding on every call, so it
 * must only fire while the fragment's view is bound.
 */
package app.gateway.events;

import android.text.Editable;
import android.text.TextWatcher;

import app.layout.LanSettingBinding;
import com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * A TextWatcher on the IP address input; only afterTextChanged does any work, and the other two
 * callbacks are empty.
 */
public final class LanIpAddressWatcher implements TextWatcher {
    public final GatewayLanSettingFragment fragment;

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public LanIpAddressWatcher(GatewayLanSettingFragment gatewayLanSettingFragment) {
        this.fragment = gatewayLanSettingFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        LanSettingBinding binding = this.fragment.binding;

        // A null binding means the view is not created yet or is already torn down; this throws
        // UninitializedPropertyAccessException naming "binding", and the throw null after it is
        // never reached.
        if (binding == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        // The focus check stops setText calls made while the field is unfocused from being written
        // back into the config.
        if (binding.vlanItem.ipEdit.isFocused()) {

            // String.valueOf turns a null Editable into "null"; otherwise the full text is stored
            // as typed, with no trimming.
            this.fragment.getViewModel().getLanConfig().setIpAddressing(String.valueOf(s));
        }
    }
}
