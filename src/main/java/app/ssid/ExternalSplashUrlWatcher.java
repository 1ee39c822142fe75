/*
 * Mirrors the external splash URL field into the captive portal part of the SSID details in the
 * fragment's view model on every change, then refreshes the fragment's submit state. It follows
 * the same steps as the after-splash redirect watcher and differs only in the field it checks and
 * the property it writes.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.FragmentSsidDetailBinding;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailViewModel;
import com.lorsara.util.ezmcloud.model.SsidDetails;

import kotlin.jvm.internal.Intrinsics;

public final class ExternalSplashUrlWatcher implements TextWatcher {
    public final SsidDetailFragment fragment;

    public ExternalSplashUrlWatcher(SsidDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable editable) {}

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {}

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        FragmentSsidDetailBinding binding = fragment.binding;
        // Reaching this with no binding throws, so the watcher can only run while the fragment's
        // view binding is set.
        if (binding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Changes made while the field is unfocused, such as filling it from loaded data, are not
        // written back to the model.
        if (binding.etExternalSplashUrl.hasFocus()) {
            SsidDetailViewModel viewModel = fragment.getViewModel();
            String arg = String.valueOf(charSequence);
            SsidDetails capPortal = viewModel.ssidDetailsLiveData.getValue();
            SsidDetails.CaptivePortal captivePortal = capPortal != null ? capPortal.captive_portal : null;
            if (captivePortal != null) {
                captivePortal.external_splash_url = arg;
            }
            fragment.updateSubmitState();
        }
    }
}
