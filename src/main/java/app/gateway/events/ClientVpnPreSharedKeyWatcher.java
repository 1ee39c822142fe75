/*
 * Copies the pre-shared key field into the view model while the user types. On each change it
 * writes the new text into vpnConfigResult, first creating an empty ClientVpnConfig when none
 * exists, and then reposts the same object so observers of vpnConfigResult see the edit.
 */
package app.gateway.events;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.general.gateway.ClientVpnFragment;
import com.lorsara.util.ezmcloud.model.ClientVpnConfig;

import app.binding.ClientVpnBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ClientVpnPreSharedKeyWatcher implements TextWatcher {
    public final ClientVpnFragment fragment;

    public ClientVpnPreSharedKeyWatcher(ClientVpnFragment clientVpnFragment) {
        this.fragment = clientVpnFragment;
    }

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        ClientVpnBinding binding = this.fragment.binding;
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only edits made while etPassword has focus are stored, so text placed into it by code
        // while it lacks focus is not written back.
        if (binding.etPassword.isFocused()) {
            ClientVpnViewModel viewModel = this.fragment.getViewModel();
            String valueOf = String.valueOf(charSequence);
            viewModel.getClass();
            if (viewModel.vpnConfigResult.getValue() == null) {
                // setValue takes effect at once on the calling UI thread, so the getValue just
                // below sees the new object; a postValue here would not be visible yet.
                viewModel.vpnConfigResult.setValue(new ClientVpnConfig());
            }
            ClientVpnConfig clientVpnConfig = viewModel.vpnConfigResult.getValue();
            if (clientVpnConfig != null) {
                clientVpnConfig.setPreSharedKey(valueOf);
            }
            // The posted value is the object just changed in place; observers receive it later on
            // the main thread.
            viewModel.vpnConfigResult.postValue(viewModel.vpnConfigResult.getValue());
        }
    }
}
