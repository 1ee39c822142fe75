/*
 * Copies the LAN name field into the LAN config of the fragment's view model after each edit, only
 * while that field has focus. The binding is read from the fragment each time, so the view must
 * still be bound whenever the text changes.
 */
package app.gateway.events;

import android.text.Editable;
import android.text.TextWatcher;

import app.layout.LanSettingBinding;
import com.lorsara.telrotra.NwDashboard.general.gateway.GatewayLanSettingFragment;

import kotlin.jvm.internal.Intrinsics;

/**
 * Watches the name input; all of its work happens in afterTextChanged.
 */
public final class LanNameWatcher implements TextWatcher {
    public final GatewayLanSettingFragment fragment;

    @Override // android.text.TextWatcher
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override // android.text.TextWatcher
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    public LanNameWatcher(GatewayLanSettingFragment gatewayLanSettingFragment) {
        this.fragment = gatewayLanSettingFragment;
    }

    @Override // android.text.TextWatcher
    public void afterTextChanged(Editable s) {
        LanSettingBinding binding = this.fragment.binding;

        // With no binding, this throws UninitializedPropertyAccessException naming "binding"; the
        // throw null only ends the branch.
        if (binding == null) {

            Intrinsics.throwUninitializedPropertyAccessException("binding");

            throw null;
        }

        // The focus test lets code set the field's text without that text being written into the
        // config.
        if (binding.vlanItem.nameEdit.isFocused()) {

            // The untrimmed text goes to setName; a null Editable becomes the string "null".
            this.fragment.getViewModel().getLanConfig().setName(String.valueOf(s));
        }
    }
}
