/*
 * Shows or hides the loading overlay of the firmware upgrade screen from a Boolean LiveData value.
 * True makes the view with id cl_loading visible, and false makes it GONE. The binding must be set
 * before the first value arrives.
 */
package app.network.settings;

import android.view.View;

import databinding.FragmentTabNetworkFwUpgradeBinding;
import com.lorsara.telrotra.NetworkTab.NetworkSettings.TabNetworkFwUpgradeFragment;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class FirmwareVisibilityCallback extends Lambda implements Function1, androidx.lifecycle.Observer {
    // LiveData hands each value to invoke.
    @Override
    public void onChanged(Object value) {
        invoke(value);
    }


    public final TabNetworkFwUpgradeFragment fragment;

    public FirmwareVisibilityCallback(TabNetworkFwUpgradeFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        Boolean bool = (Boolean) obj;
        FragmentTabNetworkFwUpgradeBinding productAdapter = this.fragment.binding;
        if (productAdapter != null) {
            // The view is looked up on every value; if the root has no cl_loading view,
            // findViewById returns null and setVisibility throws.
            View linearLayout = productAdapter.root.findViewById(com.lorsara.telrotra.R.id.cl_loading);
            // A null value fails this check rather than hiding the overlay.
            Intrinsics.checkNotNullExpressionValue(bool, "it");
            linearLayout.setVisibility(bool.booleanValue() ? View.VISIBLE : View.GONE);
            return Unit.INSTANCE;
        }
        Intrinsics.throwUninitializedPropertyAccessException("binding");
        throw null;
    }
}
