/*
 * Copies the LAN mask length (CIDR) field into the LAN config of the fragment's view model after
 * each edit, but only while that field has focus. The fragment's binding is read on every call, so
 * the watcher must only fire while the view is bound.
 */
package app.gateway.events;

import android.text.Editable;
import android.text.TextWatcher;

import app.layout.LanSettingBinding;
import com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Attached to the CIDR input; beforeTextChanged and onTextChanged are left empty.
 */
public final class LanMaskLengthWatcher implements TextWatcher {
    public final GatewayLanSettingFragment fragment;

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public LanMaskLengthWatcher(GatewayLanSettingFragment gatewayLanSettingFragment) {
        this.fragment = gatewayLanSettingFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        LanSettingBinding binding = this.fragment.binding;

        // Throws UninitializedPropertyAccessException naming "binding" when the view is not bound;
        // the throw null is never reached.
        if (binding == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        // Only edits made while the field has focus are stored, so filling the field from code
        // does not echo back into the config.
        if (binding.vlanItem.cidrEdit.isFocused()) {

            // The whole text is stored as a string, unparsed, so a value like "24" or a partial
            // "2" reaches setMaskLength unchanged.
            this.fragment.getViewModel().getLanConfig().setMaskLength(String.valueOf(s));
        }
    }
}
