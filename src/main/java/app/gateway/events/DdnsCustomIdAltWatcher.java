/*
 * Copies text typed into the alternate custom-id field of the WAN interface screen into custom_id
 * on the editable WAN's Ddns object, which is the same property DdnsCustomIdWatcher writes. Only
 * afterTextChanged does any work.
 */
package app.gateway.events;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.InterfaceWanBinding;
import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment;
import com.lorsara.util.ezmcloud.model.Ddns;
import kotlin.jvm.internal.Intrinsics;

public final class DdnsCustomIdAltWatcher implements TextWatcher {
    public final InterfaceWanFragment fragment;

    public DdnsCustomIdAltWatcher(InterfaceWanFragment interfaceWanFragment) {
        this.fragment = interfaceWanFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        InterfaceWanBinding interfaceWanBinding = this.fragment.binding;
        // The fragment's binding must be set before any text change arrives, or an
        // uninitialized-property exception is thrown.
        if (interfaceWanBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (interfaceWanBinding.customIdAltEdit.isFocused()) {
            Ddns ddns = this.fragment.getViewModel().getEditableWan().getDdns();
            // If the WAN has no Ddns object, the edit is dropped.
            if (ddns != null) {
                ddns.setCustom_id(String.valueOf(editable));
            }
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int i, int i2, int i3) {
    }
}
