/*
 * Converts the idle timeout field into the cellular settings of the WAN view model after each edit
 * while the field has focus. The text is read as whole minutes and stored in seconds, and an empty
 * field clears the timeout to null.
 */
package app.gateway.events;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.general.gateway.InterfaceWanFragment;

import app.binding.InterfaceWanBinding;
import kotlin.jvm.internal.Intrinsics;

public final class WanIdleTimeoutWatcher implements TextWatcher {
    public final InterfaceWanFragment fragment;

    public WanIdleTimeoutWatcher(InterfaceWanFragment interfaceWanFragment) {
        this.fragment = interfaceWanFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
        InterfaceWanBinding binding = this.fragment.binding;
        Integer idleTimeout = null;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        } else if (binding.etIdleTimeout.isFocused()) {
            InterfaceWanViewModel viewModel = this.fragment.getViewModel();
            boolean isEmpty = true;
            // A null or zero-length Editable both count as empty and leave idleTimeout null.
            if (editable != null) {
                if (editable.length() != 0) {
                    isEmpty = false;
                }
            }
            // Entered in minutes, stored in seconds
            if (!isEmpty) {
                // Example: 5 gives 300 and 0 gives 0. Integer.parseInt throws
                // NumberFormatException on non-digit text, so the field is expected to accept
                // digits only.
                idleTimeout = Integer.valueOf(Integer.parseInt(editable.toString()) * 60);
            }
            // Runs on every focused edit, so the stored value tracks the field keystroke by
            // keystroke.
            viewModel.getCellular2().setIdleTimeout(idleTimeout);
        }
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {

    }
}
