package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import app.binding.FragmentSsidDetailBinding;
import kotlin.jvm.internal.Intrinsics;

/**
 * Copies the SSID name field into the view model's current SsidDetails while the user types, then
 * refreshes the submit state.
 */
public final class SsidNameWatcher implements TextWatcher {
    public final SsidDetailFragment host;

    @Override
    public final void afterTextChanged(Editable editable) {
    }

    @Override
    public final void beforeTextChanged(CharSequence sequence, int start, int count, int after) {
    }

    @Override
    public final void onTextChanged(CharSequence sequence, int start, int before, int count) {
        FragmentSsidDetailBinding fragmentSsidDetailBinding = host.binding;
        // binding must be set before any text event. Otherwise the call throws instead of
        // returning quietly.
        if (fragmentSsidDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Only react while the name field has focus, so text set by code never overwrites the
        // model.
        if (fragmentSsidDetailBinding.ssidNameInput.hasFocus()) {
            SsidDetailViewModel viewModel = host.getViewModel();
            String charSequenceNullable = String.valueOf(sequence);
            SsidDetails value = viewModel.ssidDetailsLiveData.getValue();
            // When the LiveData holds no value yet, the typed name is dropped, but the submit
            // state is still refreshed.
            if (value != null) {
                value.ssid_name = charSequenceNullable;
            }
            host.updateSubmitState();
        }
    }

    public SsidNameWatcher(SsidDetailFragment ssidDetailFragment) {
        this.host = ssidDetailFragment;
    }
}
