/*
 * Observes a boolean loading signal on the SSID detail screen. The fragment's loading view is
 * shown while the value is true and hidden when it is false. On a false value, and only while the
 * view model's pendingSave flag is clear, it sets that flag and opens the keyboard on the password
 * input.
 */
package app.ssid;

import android.content.Context;
import android.view.View;

import com.lorsara.telrotra.NwDashboard.SSIDDetail.SsidDetailFragment;

import app.binding.FragmentSsidDetailBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import my.util.EzmUtils;

public final class KeyboardToggleHandler extends Lambda implements Function1 {
    public final SsidDetailFragment detailFragment;

    public KeyboardToggleHandler(SsidDetailFragment ssidDetailFragment) {
        super(1);
        this.detailFragment = ssidDetailFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean it = (Boolean) obj;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        boolean booleanValue = it.booleanValue();
        FragmentSsidDetailBinding fragmentSsidDetailBinding = this.detailFragment.binding;
        // binding is a late-initialized property; reading it before the fragment assigns it throws
        // UninitializedPropertyAccessException.
        if (fragmentSsidDetailBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        fragmentSsidDetailBinding.loadingView.setVisibility(booleanValue ? View.VISIBLE : View.GONE);
        // Only a false value with the flag clear gets through, so after one keyboard open further
        // false values only hide the loading view until pendingSave is cleared somewhere else.
        if (!booleanValue && !this.detailFragment.getViewModel().pendingSave) {
            // The flag is set before the keyboard opens, so a false value that arrives during the
            // open does not repeat it.
            this.detailFragment.getViewModel().pendingSave = true;
            Context context = this.detailFragment.getContext();
            FragmentSsidDetailBinding fragmentSsidDetailBinding2 = this.detailFragment.binding;
            if (fragmentSsidDetailBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
            EzmUtils.openKeyboard(context, fragmentSsidDetailBinding2.passwordInput);
        }
        return Unit.INSTANCE;
    }
}
