/*
 * Copies the SIM PIN field into the cellular settings of the WAN view model after each edit. Only
 * edits made while etSimPin has focus are stored, so text placed there by code while it lacks
 * focus is not copied.
 */
package app.gateway.events;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment;

import app.binding.InterfaceWanBinding;
import kotlin.jvm.internal.Intrinsics;

public final class WanPinCodeWatcher implements TextWatcher {
    public final InterfaceWanFragment fragment;

    public WanPinCodeWatcher(InterfaceWanFragment interfaceWanFragment) {
        this.fragment = interfaceWanFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        InterfaceWanBinding binding = this.fragment.binding;
        // binding must be set before any text change, or UninitializedPropertyAccessException is
        // thrown.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (binding.etSimPin.isFocused()) {
            InterfaceWanViewModel viewModel = this.fragment.getViewModel();
            // An empty field stores an empty string, not null.
            viewModel.getCellular2().setPinCode(String.valueOf(editable));
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
    }
}
