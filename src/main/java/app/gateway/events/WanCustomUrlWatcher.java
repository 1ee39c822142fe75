/*
 * Copies the DDNS custom update URL field into the view model's editable WAN after each edit. Only
 * edits made while etUpdateUrl has focus are stored, so text set by code while the field lacks
 * focus is not written back.
 */
package app.gateway.events;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment;
import com.lorsara.util.ezmcloud.model.Ddns;

import app.binding.InterfaceWanBinding;
import kotlin.jvm.internal.Intrinsics;

public final class WanCustomUrlWatcher implements TextWatcher {
    public final InterfaceWanFragment fragment;

    public WanCustomUrlWatcher(InterfaceWanFragment interfaceWanFragment) {
        this.fragment = interfaceWanFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        InterfaceWanBinding binding = this.fragment.binding;
        // binding must be assigned before any text change, or UninitializedPropertyAccessException
        // is thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (binding.etUpdateUrl.isFocused()) {
            InterfaceWanViewModel viewModel = this.fragment.getViewModel();
            Ddns ddns = viewModel.getEditableWan().getDdns();
            // If the editable WAN has no Ddns object, the typed URL is not stored anywhere.
            if (ddns != null) {
                ddns.setCustom_url(String.valueOf(editable));
            }

        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
