/*
 * Copies passphrase edits into the SSID detail view model, then asks the fragment to refresh its
 * submit state.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;

import app.binding.FragmentSsidDetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class PasswordWatcher implements TextWatcher {
    public final SsidDetailFragment host;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        FragmentSsidDetailBinding fragmentSsidDetailBinding = this.host.binding;
        if (fragmentSsidDetailBinding != null) {
            // Only edits made while the passphrase input has focus are forwarded, so setText calls
            // on an unfocused field do not overwrite the view model.
            if (fragmentSsidDetailBinding.passphraseInput.hasFocus()) {
                SsidDetailViewModel ssidDetailViewModel = this.host.getViewModel();
                ssidDetailViewModel.setPassphrase(String.valueOf(sequence));
                this.host.updateSubmitState();
                return;
            }
            return;
        }
        // A null binding means the fragment's view binding is unset; this call throws, and the
        // throw null after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public PasswordWatcher(SsidDetailFragment ssidDetailFragment) {
        this.host = ssidDetailFragment;
    }
}
