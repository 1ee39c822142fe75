/*
 * Pushes the RADIUS server secret into the fragment's view model as it is typed, then asks the
 * fragment to recompute whether the form can be submitted.
 */
package app.ssid;

import android.text.Editable;
import android.text.TextWatcher;

import app.binding.FragmentSsidDetailBinding;
import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;

public final class SsidNameWatcher2 implements TextWatcher {

    public final SsidDetailFragment fragment;

    public SsidNameWatcher2(SsidDetailFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void afterTextChanged(Editable s) {
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        FragmentSsidDetailBinding binding = fragment.binding;
        // The binding exists only while the fragment's view is alive; otherwise this throws.
        if (binding == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // Changes reported while the RADIUS secret field does not have focus, such as text set
        // from code, are ignored.
        if (binding.etRadiusSecret.hasFocus()) {
            String radiusSecret = String.valueOf(s);
            fragment.getViewModel().setRadiusServerSecret(radiusSecret);
            fragment.updateSubmitState();
        }
    }
}
