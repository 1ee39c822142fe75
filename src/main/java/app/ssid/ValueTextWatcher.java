/*
 * Forwards edits of the RADIUS server IP input to the SSID detail view model and refreshes the
 * fragment's submit state.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;

import app.binding.FragmentSsidDetailBinding;
import kotlin.jvm.internal.Intrinsics;

public final class ValueTextWatcher implements TextWatcher {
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
            // Only edits made while this input has focus count, so text set from code on an
            // unfocused field is ignored.
            if (fragmentSsidDetailBinding.radiusServerIpInput.hasFocus()) {
                SsidDetailViewModel ssidDetailViewModel = this.host.getViewModel();
                ssidDetailViewModel.setRadiusServerIp(String.valueOf(sequence));
                this.host.updateSubmitState();
                return;
            }
            return;
        }
        // Reached only when the binding is null; this throws, and the throw null after it is never
        // reached.
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }

    public ValueTextWatcher(SsidDetailFragment ssidDetailFragment) {
        this.host = ssidDetailFragment;
    }

}
